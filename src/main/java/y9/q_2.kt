/*
 * Three-argument function type whose method h takes P1 through P3 and returns R.
 */
package y9

interface q_2<in P1, in P2, in P3, out R> : kotlin.Function<R> {

    fun h(p1: P1, p2: P2, p3: P3): R
}
