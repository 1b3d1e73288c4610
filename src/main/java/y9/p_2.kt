/*
 * Two-argument function type whose method m maps P1 and P2 to R.
 */
package y9

interface p_2<in P1, in P2, out R> : kotlin.Function<R> {

    fun m(p1: P1, p2: P2): R
}
