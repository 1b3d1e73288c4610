/*
 * Process-wide bus: post sends any object to the current observe subscribers only, and
 * serialization allows posting from several threads.
 */
package etalon.sports.ru.other

import com.jakewharton.rxrelay2.Relay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

object EventBus {
    private val eventRelay: Relay<Any> = PublishRelay.create<Any>().toSerialized()

    fun post(event: Any) {
        eventRelay.accept(event)
    }

    fun observe(): Observable<Any> = eventRelay
}
