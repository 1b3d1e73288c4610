/*
 * Builds a StandingsTable that mirrors TournamentsStats: the season id and name pass through,
 * while team and teamStanding are converted with mapNonNull on TeamViewMapper and GroupViewMapper.
 */
package app.mapper4

import entity.TournamentsStats
import model.StandingsTable

internal object TournamentsViewMappings {

    fun map(
        tournaments: TournamentsStats,
        teamMapper: TeamViewMapper,
        teamStandingMapper: GroupViewMapper,
    ): StandingsTable {
        return StandingsTable(
            seasonId = tournaments.seasonId,
            seasonName = tournaments.seasonName,
            team = teamMapper.mapNonNull(tournaments.team),
            teamStanding = teamStandingMapper.mapNonNull(tournaments.teamStanding),
        )
    }
}
