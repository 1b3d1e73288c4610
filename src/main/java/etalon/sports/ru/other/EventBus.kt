package etalon.sports.ru.other

import com.jakewharton.rxrelay2.Relay
import com.jakewharton.rxrelay2.b_2
import io.reactivex.p_2

/**
 * One relay shared by the whole process. post and observe both go through it.
 */
object EventBus {
    private val eventRelay: Relay<Any> = b_2.u<Any>().s()

    fun post(event: Any) {
        eventRelay.f(event)
    }

    fun observe(): p_2<Any> = eventRelay
}
