/*
 * Named group, keyed for Gson, whose seasons list holds StatisticSeasonEntity records.
 */
package app.model.statistics

import com.google.gson.annotations.SerializedName

data class StatisticTeamSeasonEntity(
    @SerializedName("name") val name: String,
    @SerializedName("seasons") val seasons: List<StatisticSeasonEntity>
)
