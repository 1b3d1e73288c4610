/*
 * Acts as a BaseMapper over whole team-stat fragments, holding the tournament, last-five and
 * roster mappers and forwarding them to mapTournamentDomain.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import app.mapper.BaseMapper
import domain.TeamStatistic

class TournamentEntityDataMapper(
    private val currentTournamentsEntityDataMapper: CurrentSeasonEntityMapper,
    private val lastFiveEntityDataMapper: LastFiveEntityDataMapper,
    private val rosterEntityDataMapper: PlayerProfileEntityMapper

) : BaseMapper<TeamStatFragment, TeamStatistic>() {
    /**
     * A null fragment returns null before any child mapper runs.
     */
    override fun map(teamStat: TeamStatFragment?): TeamStatistic? =
        teamStat?.mapTournamentDomain(
            currentTournamentsEntityDataMapper,
            lastFiveEntityDataMapper,
            rosterEntityDataMapper
        )
}
