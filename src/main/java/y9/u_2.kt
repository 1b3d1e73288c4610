/*
 * Function type marker with seven contravariant parameters and no declared method.
 */
package y9

interface u_2<in P1, in P2, in P3, in P4, in P5, in P6, in P7, out R> : kotlin.Function<R>
