/*
 * Four-argument function type whose method k takes P1 through P4 and returns R.
 */
package y9

interface r_2<in P1, in P2, in P3, in P4, out R> : kotlin.Function<R> {

    fun k(p1: P1, p2: P2, p3: P3, p4: P4): R
}
