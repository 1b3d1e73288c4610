/*
 * Holds one kick of a penalty shootout: the kicker, the side and a ShotOutcome. Equality and
 * hashing cover all three fields.
 */
package app.match.events

import app.match.model.PlayerRef
import com.google.gson.annotations.SerializedName
import etalon.sports.ru.match.ShotOutcome

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and a kick read without
 * "status" keeps NOT_TAKEN_YET.
 */
class PenaltyShootoutEntity(
	@SerializedName("player") val player: PlayerRef? = null,
	@SerializedName("team") val team: String? = null,
	@SerializedName("status") val status: ShotOutcome? = ShotOutcome.NOT_TAKEN_YET
) : Event {
	/** The kicker's side ("home" or "away") and the kick's outcome, as the summary names them. */
	val side: String? get() = team
	/**
	 * Null when the JSON gives status as null or as a name that ShotOutcome lacks.
	 */
	val result: ShotOutcome? get() = status
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PenaltyShootoutEntity) return false
		if (player != other.player) return false
		if (team != other.team) return false
		if (status != other.status) return false
		return true
	}

	override fun hashCode(): Int {
		var result = player?.hashCode() ?: 0
		result = 31 * result + (team?.hashCode() ?: 0)
		result = 31 * result + (status?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "EventPenaltyShootoutEntity(player=$player, team=$team, status=$status)"
	}
}
