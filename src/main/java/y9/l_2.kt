/*
 * One-argument function type whose single method j maps P1 to R.
 */
package y9

interface l_2<in P1, out R> : kotlin.Function<R> {

    fun j(p1: P1): R
}
