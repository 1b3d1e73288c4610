/*
 * Gson-mapped sign-in reply holding an optional session and a new-user flag.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

class SessionResponse(
    @SerializedName("session")
    val session: UserSession? = null,
    @SerializedName("newUser")
    private val newUser: Boolean = false
)
