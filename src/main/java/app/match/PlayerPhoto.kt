package app.match

import com.google.gson.annotations.SerializedName

/** An image of a team, kit or player: its url ("main" on the server). */
data class PlayerPhoto(@SerializedName("main") val url: String? = null) {
    /** The picture's url under its JSON name. */
    val main: String? get() = url
}
