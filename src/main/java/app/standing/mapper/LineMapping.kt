/*
 * Builds a TeamStandingEntity from a standing query result, keeping the season id and converting
 * the total, home and away tables the same way.
 */
package app.standing.mapper

import app.model.standings.TeamStandingEntity
import etalon.sports.ru.StandingGetByIdQuery

internal object LineMapping {

    fun map(standing: StandingGetByIdQuery.TeamStanding, lineMapper: TeamLineMapper): TeamStandingEntity =
        mapTeamStanding(standing, lineMapper)

    /**
     * Each table drops null rows and rows without a statTeamStandingLine fragment before the rest
     * go to lineMapper.mapAll.
     */
    private fun mapTeamStanding(
        standing: StandingGetByIdQuery.TeamStanding,
        lineMapper: TeamLineMapper
    ): TeamStandingEntity =
        TeamStandingEntity(
            idSeason = standing.idSeason,
            totalList = lineMapper.mapAll(standing.total.mapNotNull { it?.fragments?.statTeamStandingLine }),
            homeList = lineMapper.mapAll(standing.home.mapNotNull { it?.fragments?.statTeamStandingLine }),
            awayList = lineMapper.mapAll(standing.away.mapNotNull { it?.fragments?.statTeamStandingLine })
        )
}
