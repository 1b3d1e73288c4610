/*
 * Gson model of a user ban: its type string plus optional timing details.
 */
package app.user.entity

import com.google.gson.annotations.SerializedName

data class BanEntity(
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: BanTimeTypeEntity?
)
