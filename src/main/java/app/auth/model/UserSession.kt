package app.auth.model

import app.user.entity.UserAuthorizedEntity
import n2.c_2

/**
 * @property user User
 * @property token String
 */
class UserSession(
    @c_2("user")
    val user: UserAuthorizedEntity? = null,
    @c_2("token")
    val token: String? = null,
)
