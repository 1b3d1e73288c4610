/*
 * Scarlet service interface: the Receive methods stream socket events and connection states, and
 * the Send methods queue a subscription message and return whether it was accepted for sending.
 */
package etalon.sports.ru.socket

import com.tinder.scarlet.State
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import request.GraphQLBody
import io.reactivex.Flowable

interface SocketApi {

    @Receive
    fun observeEvents(): Flowable<WebSocket.Event>

    @Receive
    fun observeState(): Flowable<State>

    @Send
    fun unsubscribe(subscription: SubscriptionGraphQLBody<GraphQLBody>): Boolean

    @Send
    fun subscribe(subscription: SubscriptionGraphQLBody<GraphQLBody>): Boolean

}
