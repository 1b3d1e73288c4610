/*
 * Team record, keyed for Gson, that holds its id and its list of team seasons.
 */
package app.model.statistics

import com.google.gson.annotations.SerializedName

data class StatisticTeamEntity(
    @SerializedName("id") val id: String,
    @SerializedName("teamSeasons") val teamSeasons: List<StatisticTeamSeasonEntity>
)
