/*
 * Holds a substitution: the minute, the side and the players coming on and off, with an
 * unannotated note and a transient logo. Equality and hashing use the four constructor fields
 * only, so note and teamLogo do not affect them.
 */
package app.match.events

import app.match.model.PlayerRef
import com.google.gson.annotations.SerializedName

/**
 * It declares its own matchTime rather than extending MatchEvent, so it has none of MatchEvent's
 * time or minute aliases.
 */
class SubstitutionEntity(
	@SerializedName("matchTime") var matchTime: Int? = null,
	@SerializedName("team") val team: String? = null,
	@SerializedName("playerIn") val playerIn: PlayerRef? = null,
	@SerializedName("playerOut") val playerOut: PlayerRef? = null

) : Event {
	var note: String? = null

	/** The team's side ("home" or "away") and, for the summary's rows, its logo. */
	val side: String? get() = team
	@Transient var teamLogo: app.match.PlayerPhoto? = null
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SubstitutionEntity) return false
		if (matchTime != other.matchTime) return false
		if (team != other.team) return false
		if (playerIn != other.playerIn) return false
		if (playerOut != other.playerOut) return false
		return true
	}

	override fun hashCode(): Int {
		var result = matchTime?.hashCode() ?: 0
		result = 31 * result + (team?.hashCode() ?: 0)
		result = 31 * result + (playerIn?.hashCode() ?: 0)
		result = 31 * result + (playerOut?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "EventSubstitutionEntity(matchTime=$matchTime, team=$team, playerIn=$playerIn, playerOut=$playerOut)"
	}
}
