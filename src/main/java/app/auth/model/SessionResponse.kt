package app.auth.model

import n2.c_2

/**
 * Without values, the session defaults to null and newUser to false.
 */
class SessionResponse(
    @c_2("session")
    val session: UserSession? = null,
    @c_2("newUser")
    private val newUser: Boolean = false
)
