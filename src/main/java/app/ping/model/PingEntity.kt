/*
 * Gson body pairing a device id with a user id.
 */
package app.ping.model

import com.google.gson.annotations.SerializedName

data class PingEntity(
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("userId")
    val userId: String,
)
