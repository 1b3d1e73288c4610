/*
 * Builds TournamentsStats by copying the season id and name, and by mapping the season's
 * tournament and team standing through mapNonNull on the two injected mappers.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import entity.TournamentsStats

internal object TournamentsMappings {

    fun map(
        currentSeason: TeamStatFragment.CurrentSeason,
        teamEntityMapper: TeamEntityMapper,
        teamStandingEntityMapper: TeamStandingEntityMapper,
    ): TournamentsStats {
        return TournamentsStats(
            seasonId = currentSeason.id,
            seasonName = currentSeason.name,
            team = teamEntityMapper.mapNonNull(currentSeason.tournament),
            teamStanding = teamStandingEntityMapper.mapNonNull(currentSeason.teamStanding),
        )
    }
}
