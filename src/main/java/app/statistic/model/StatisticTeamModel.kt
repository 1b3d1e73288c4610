/*
 * A team id with its seasons grouped under named entries.
 */
package app.statistic.model

data class StatisticTeamModel(
    val id: String,
    val teamSeasons: List<StatisticTeamSeasonModel>
)
