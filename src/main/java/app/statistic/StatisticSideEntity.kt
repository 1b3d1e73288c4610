package app.statistic

import n2.SerializedName

/**
 * Team and stat are nullable separately, so a side may have one without the other.
 */
data class StatisticSideEntity(
    @SerializedName("team") val team: StatisticTeamEntity?,
    @SerializedName("stat") val statistic: StatisticTeamMatchEntity?,
)
