package y9

/**
 * Takes no arguments; c() yields R, which is covariant (out).
 */
interface a_2<out R> : s9.c_2<R> {

    fun c(): R
}
