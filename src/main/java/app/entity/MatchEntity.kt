/*
 * Gson-bound match record: an optional winner outcome, home and away sides with their scores, the
 * season, and a scheduled time stamp stored as a Long.
 */
package app.entity

import com.google.gson.annotations.SerializedName
import etalon.sports.ru.player.model.MatchOutcome

data class MatchEntity(
    @SerializedName("winner")
    var winner: MatchOutcome?,
    @SerializedName("home")
    var home: SideEntity,
    @SerializedName("away")
    var away: SideEntity,
    @SerializedName("season")
    var season: SeasonEntity,
    @SerializedName("scheduledAtStamp")
    var scheduledAtStamp: Long
)
