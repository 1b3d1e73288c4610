/*
 * A named group of seasons belonging to one team entry.
 */
package app.statistic.model

data class StatisticTeamSeasonModel(
    val name: String,
    val seasons: List<StatisticSeasonModel>
)
