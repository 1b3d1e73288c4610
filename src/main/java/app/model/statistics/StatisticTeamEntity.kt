package app.model.statistics

import n2.c_2

/**
 * A team id with its seasons, grouped under named team seasons.
 */
data class StatisticTeamEntity(
    @c_2("id") val id: String,
    @c_2("teamSeasons") val teamSeasons: List<StatisticTeamSeasonEntity>
)
