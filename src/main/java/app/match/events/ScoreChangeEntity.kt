/*
 * Holds a goal: the scoring side, the period and its type, the scorer and the assistant, plus a
 * description and an own-goal flag. Equality and hashing use only the five constructor fields, so
 * goals that differ only in description, ownGoal, match time or the transient display fields
 * compare equal.
 */
package app.match.events

import app.match.enums.PeriodType
import app.match.model.PlayerRef
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Gson can build it through the generated
 * no-argument constructor.
 */
class ScoreChangeEntity(
	@SerializedName("team") val team: String? = null,
	@SerializedName("period") val period: Int? = null,
	@SerializedName("periodType") val periodType: PeriodType? = null,
	@SerializedName("goalScorer") var goalScorer: PlayerRef? = null,
	@SerializedName("assist") val assist: PlayerRef? = null
) : MatchEvent() {
	var description: String? = null
	var ownGoal: Boolean = false

	/** The summary's names: scorer, assistant, side ("home" or "away"), own goal. */
	var scorer: PlayerRef?
		get() = goalScorer
		set(value) { goalScorer = value }
	val assistant: PlayerRef? get() = assist
	val side: String? get() = team
	val isOwnGoal: Boolean get() = ownGoal

	/** Set by the summary for its live feed: the scoring team's logo and whether it is the club. */
	@Transient var teamLogo: app.match.PlayerPhoto? = null
	/**
	 * Being transient, these two fields are skipped by Gson when reading and writing, so they keep
	 * their defaults after parsing.
	 */
	@Transient var isFavoriteTeam: Boolean = false
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ScoreChangeEntity) return false
		if (team != other.team) return false
		if (period != other.period) return false
		if (periodType != other.periodType) return false
		if (goalScorer != other.goalScorer) return false
		if (assist != other.assist) return false
		return true
	}

	override fun hashCode(): Int {
		var result = team?.hashCode() ?: 0
		result = 31 * result + (period?.hashCode() ?: 0)
		result = 31 * result + (periodType?.hashCode() ?: 0)
		result = 31 * result + (goalScorer?.hashCode() ?: 0)
		result = 31 * result + (assist?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "EventScoreChangeEntity(team=$team, period=$period, periodType=$periodType, goalScorer=$goalScorer, assist=$assist)"
	}
}
