/*
 * Five-argument function type whose method o takes P1 through P5 and returns R.
 */
package y9

interface s_2<in P1, in P2, in P3, in P4, in P5, out R> : kotlin.Function<R> {

    fun o(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5): R
}
