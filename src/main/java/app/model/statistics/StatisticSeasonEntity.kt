package app.model.statistics

import n2.c_2

/**
 * Payload keys come from the c_2 strings, not from the property names.
 */
data class StatisticSeasonEntity(
    @c_2("id") val id: String,
    @c_2("name") val name: String,
    @c_2("tournament") val tournament: StatisticTournament,
    @c_2("teamStanding") val teamStanding: StatisticTeamStanding
)
