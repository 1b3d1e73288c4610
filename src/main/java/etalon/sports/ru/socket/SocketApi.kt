package etalon.sports.ru.socket

import request.GraphQLBody
import io.reactivex.Flowable

/**
 * Scarlet builds the implementation of this interface in SocketClientFactory.
 */
interface SocketApi {

    @m3.a_2
    fun observeEvents(): Flowable<l3.b_2>

    @m3.b_2
    fun unsubscribe(subscription: SubscriptionGraphQLBody<GraphQLBody>): Boolean

    @m3.b_2
    fun subscribe(subscription: SubscriptionGraphQLBody<GraphQLBody>): Boolean

}
