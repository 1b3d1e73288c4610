package kotlin.jvm.internal

import s9.c_2

interface i_2<out R> : c_2<R> {
    /**
     * m_2 returns the Int given to its constructor, unchanged.
     */
    fun d(): Int
}
