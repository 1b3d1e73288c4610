/*
 * Converts a current season fragment into TournamentsStats. Null input gives null; otherwise
 * TournamentsMappings combines the season id and name with a Team from TeamEntityMapper and a
 * standings group from TeamStandingEntityMapper.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import app.mapper.BaseMapper
import entity.TournamentsStats

class TournamentsEntityMapper(
    private val statisticTournamentsEntityDataMapper: TeamEntityMapper,
    private val teamStandingEntityDataMapper: TeamStandingEntityMapper,
) : BaseMapper<TeamStatFragment.CurrentSeason, TournamentsStats>() {

    override fun map(currentSeason: TeamStatFragment.CurrentSeason?): TournamentsStats? {
        if (currentSeason == null) return null
        return TournamentsMappings.map(
            currentSeason = currentSeason,
            teamEntityMapper = statisticTournamentsEntityDataMapper,
            teamStandingEntityMapper = teamStandingEntityDataMapper,
        )
    }
}
