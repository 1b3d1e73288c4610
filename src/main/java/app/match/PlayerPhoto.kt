package app.match

import com.google.gson.annotations.SerializedName

/** An image of a team, kit or player: its url ("main" on the server). */
data class PlayerPhoto(@SerializedName("main") val url: String? = null)
