package app.rx

import io.reactivex.functions.Consumer

/**
 * Hands a Kotlin lambda to RxJava where a [Consumer] is expected.
 */
class ActionConsumer<T>(private val action: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) = action(t)
}
