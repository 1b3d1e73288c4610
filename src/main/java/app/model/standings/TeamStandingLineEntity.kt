/*
 * Gson model of one standings row: rank, games played, win, draw and loss counts, goals for and
 * against, points, the current_outcome string and the team. Only current_outcome has a JSON key
 * that differs from its property name.
 */
package app.model.standings

import com.google.gson.annotations.SerializedName

data class TeamStandingLineEntity (
    @SerializedName("rank") val rank: Int,
    @SerializedName("played") val played: Int,
    @SerializedName("win") val win: Int,
    @SerializedName("draw") val draw: Int,
    @SerializedName("loss") val loss: Int,
    @SerializedName("goalsFor") val goalsFor: Int,
    @SerializedName("goalsAgainst") val goalsAgainst: Int,
    @SerializedName("points") val points: Int,
    @SerializedName("current_outcome") val currentOutcome: String,
    @SerializedName("team") val team: TeamEntity,
)
