/*
 * Function type marker with six contravariant parameters and no declared method.
 */
package y9

interface t_2<in P1, in P2, in P3, in P4, in P5, in P6, out R> : kotlin.Function<R>
