package app.auth.model

import app.user.entity.UserAuthorizedEntity
import com.google.gson.annotations.SerializedName

/**
 * @property user User
 * @property token String
 */
class UserSession(
    @SerializedName("user")
    val user: UserAuthorizedEntity? = null,
    @SerializedName("token")
    val token: String? = null,
)
