/*
 * Function type with one method, c, taking nothing and returning R.
 */
package y9

interface a_2<out R> : kotlin.Function<R> {

    fun c(): R
}
