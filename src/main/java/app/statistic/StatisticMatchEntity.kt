/*
 * Gson model of a match: its id and nullable home and away sides.
 */
package app.statistic

import com.google.gson.annotations.SerializedName

data class StatisticMatchEntity(
    @SerializedName("id") val id: String,
    @SerializedName("home") val home: StatisticSideEntity?,
    @SerializedName("away") val away: StatisticSideEntity?,
)
