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
}
