package etalon.sports.ru.socket

import n2.c_2

/**
 * payload is null for stop messages; only start messages carry a query.
 */
data class SubscriptionGraphQLBody<T: Any>(
    @c_2("id")
    val id: String,
    @c_2("type")
    val type: String,
    @c_2("payload")
    val payload: T?)
