/*
 * One side's team and statistics, both nullable; the statistics come from the JSON key "stat".
 */
package app.statistic

import com.google.gson.annotations.SerializedName

data class StatisticSideEntity(
    @SerializedName("team") val team: StatisticTeamEntity?,
    @SerializedName("stat") val statistic: StatisticTeamMatchEntity?,
)
