package app.ping.model

import n2.c_2

/**
 * Both ids are required, non-null strings.
 */
data class PingEntity(
    @c_2("deviceId")
    val deviceId: String,
    @c_2("userId")
    val userId: String,
)
