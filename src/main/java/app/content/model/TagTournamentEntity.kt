/*
 * Tag target for a tournament that holds its id and TagLogo, with equality over both fields.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

class TagTournamentEntity : TagTarget {
    /**
     * Only Gson sets these fields. equals, hashCode and toString read both, so a missing id or
     * logo throws UninitializedPropertyAccessException.
     */
    @SerializedName("id") lateinit var id: String
        private set
    @SerializedName("logo") lateinit var logo: TagLogo
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagTournamentEntity) return false
        return id == other.id && logo == other.logo
    }

    override fun hashCode(): Int = id.hashCode() * 31 + logo.hashCode()

    override fun toString(): String = "TagTournamentEntity(id=$id, logo=$logo)"
}
