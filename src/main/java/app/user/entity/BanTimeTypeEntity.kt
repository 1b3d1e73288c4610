/*
 * Gson model holding the ban's until value as raw, nullable text.
 */
package app.user.entity

import com.google.gson.annotations.SerializedName

data class BanTimeTypeEntity(
    @SerializedName("until")
    val until: String?
)
