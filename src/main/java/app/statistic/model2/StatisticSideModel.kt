/*
 * One side of a match: its team and its standing.
 */
package app.statistic.model2

data class StatisticSideModel(
    val team: StatisticTeamModel?,
    val statistic: StatisticTeamStanding?
)
