/*
 * A tournament's name as the server sends it, possibly null.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class TournamentSource(
    @SerializedName("name")
    val name: String?
)
