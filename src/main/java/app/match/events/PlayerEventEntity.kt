package app.match.events

import app.match.model.PlayerRef
import com.google.gson.annotations.SerializedName

open class PlayerEventEntity : MatchEvent() {
	@SerializedName("player") var player: PlayerRef? = null
	@SerializedName("team") var team: String? = null
	/**
	 * No SerializedName, so Gson binds it by the field name.
	 */
	var note: String? = null

	/** The id of the event that carries this payload (set by EventValueMapping). */
	var id: String = ""

	/** The team's side ("home" or "away") and, for the summary's rows, its logo. */
	val side: String? get() = team
	@Transient var teamLogo: app.match.PlayerPhoto? = null
}
