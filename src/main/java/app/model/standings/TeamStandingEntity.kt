/*
 * Gson model of one season's standings, identified by idSeason. It holds separate row lists for
 * the total, home and away tables.
 */
package app.model.standings

import com.google.gson.annotations.SerializedName

data class TeamStandingEntity (
    @SerializedName("idSeason") val idSeason: String,
    @SerializedName("total") val totalList: List<TeamStandingLineEntity>,
    @SerializedName("home") val homeList: List<TeamStandingLineEntity>,
    @SerializedName("away") val awayList: List<TeamStandingLineEntity>,
)
