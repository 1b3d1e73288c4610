/*
 * Extends Kotlin Function with one method that returns an Int.
 */
package kotlin.jvm.internal

import kotlin.Function

interface i_2<out R> : Function<R> {
    fun d(): Int
}
