package app.match.events

import com.google.gson.annotations.SerializedName

/**
 * Open base that adds the match minute; null when the payload omits it.
 */
open class MatchEvent : Event {
	@SerializedName("matchTime") var matchTime: Int? = null

	/** The match minute under the names the summary reads. */
	val time: Int? get() = matchTime
	val minute: Int? get() = matchTime
}
