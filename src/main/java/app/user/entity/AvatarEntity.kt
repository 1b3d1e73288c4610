/*
 * Gson model for a user's avatar, holding the nullable JSON main field.
 */
package app.user.entity

import com.google.gson.annotations.SerializedName

data class AvatarEntity(
    @SerializedName("main")
    val main: String?
)
