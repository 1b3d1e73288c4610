package app.match.model

import app.match.PlayerPhoto
import com.google.gson.annotations.SerializedName

/**
 * A player named by a match event or a lineup.
 */
data class PlayerRef(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") private val fullName: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("photo") val photo: PlayerPhoto? = null,
    @SerializedName("career") val career: List<PlayerCareer>? = null,
) {
    /** The name as sent, else the first and last names (what the match queries ask for). */
    val name: String? get() = fullName ?: listOfNotNull(firstName, lastName).joinToString(" ").ifEmpty { null }
}

/** A club of the player and whether he plays there now. */
data class PlayerCareer(@SerializedName("teamId") val teamId: String?, @SerializedName("active") val active: Boolean)
