package app.model.statistics

import n2.c_2

/**
 * One named group of seasons, each with its tournament and team standing.
 */
data class StatisticTeamSeasonEntity(
    @c_2("name") val name: String,
    @c_2("seasons") val seasons: List<StatisticSeasonEntity>
)
