package app.user.entity

import com.google.gson.annotations.SerializedName

/**
 * A user's role as stored in the local JSON and Room columns (RoleListJson); the GraphQL selections (CommentFields, IdFieldSelection) name it "ID".
 */
data class UserRole2(
    @SerializedName(value = "ID", alternate = ["id"])
    val id: String
)
