/*
 * Gson model of an outgoing subscription message: id, type, and a payload that stop messages leave
 * null.
 */
package etalon.sports.ru.socket

import com.google.gson.annotations.SerializedName

data class SubscriptionGraphQLBody<T: Any>(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("payload")
    val payload: T?)
