/*
 * Serializable i_2 base whose d() returns the constructor Int; toString renders through
 * Reflection.renderLambdaToString.
 */
package kotlin.jvm.internal

import java.io.Serializable

abstract class m_2<out R>(private val a_5: Int) : i_2<R>, Serializable {
    override fun d(): Int = a_5

    override fun toString(): String = Reflection.renderLambdaToString(this)
}
