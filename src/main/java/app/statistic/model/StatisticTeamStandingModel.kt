/*
 * Standing rows for a season; defaults to an empty list.
 */
package app.statistic.model

data class StatisticTeamStandingModel(
    val total: List<StatisticStandingModel> = emptyList()
)
