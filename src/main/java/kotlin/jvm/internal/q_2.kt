/*
 * e_2 implementation that wraps a Java Class; equality and hashing use only that Class.
 */
package kotlin.jvm.internal

class q_2(
    jClass: Class<*>,
    moduleName: String
) : e_2 {
    private val a: Class<*> = jClass
    private val b: String = moduleName

    override fun d(): Class<*> = a

    override fun equals(other: Any?): Boolean =
        other is q_2 &&
            this.d() == other.d()

    override fun hashCode(): Int = d().hashCode()

    /**
     * For example, String::class.java gives "class java.lang.String (Kotlin reflection is not
     * available)".
     */
    override fun toString(): String = "${d()} (Kotlin reflection is not available)"
}
