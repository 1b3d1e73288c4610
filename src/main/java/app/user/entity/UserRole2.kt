package app.user.entity

import com.google.gson.annotations.SerializedName

/**
 * A user's role as stored in the local JSON and Room columns (RoleListJson).
 */
data class UserRole2(
    @SerializedName("id")
    val id: String
)
