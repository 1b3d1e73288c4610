/*
 * Gson-bound per-season line for one team: the team, the season, and integer counts of matches
 * played, goals scored and assists.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class PlayerSeasonStatEntity(
    @SerializedName("team")
    var team: TeamEntity,
    @SerializedName("season")
    var season: SeasonEntity,
    @SerializedName("matchesPlayed")
    var matchesPlayed: Int,
    @SerializedName("goalsScored")
    var goalsScored: Int,
    @SerializedName("assists")
    var assists: Int
)
