package app.statistic

import n2.SerializedName

/**
 * Home and away are nullable, so callers must handle a missing side.
 */
data class StatisticMatchEntity(
    @SerializedName("id") val id: String,
    @SerializedName("home") val home: StatisticSideEntity?,
    @SerializedName("away") val away: StatisticSideEntity?,
)
