/*
 * Turns TournamentsStats into a StandingsTable. Null input yields null; otherwise
 * TournamentsViewMappings uses TeamViewMapper for the team and GroupViewMapper for the standings.
 */
package app.mapper4

import app.mapper.BaseMapper
import entity.TournamentsStats
import model.StandingsTable

class TournamentsViewMapper(
    private val statisticTournamentsMapper: TeamViewMapper,
    private val teamStandingMapper: GroupViewMapper,
) : BaseMapper<TournamentsStats, StandingsTable>() {

    override fun map(tournaments: TournamentsStats?): StandingsTable? {
        if (tournaments == null) return null
        return TournamentsViewMappings.map(tournaments, statisticTournamentsMapper, teamStandingMapper)
    }
}
