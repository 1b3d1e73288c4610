/*
 * Builds a CurrentSeason by parsing the tournament's type string into TournamentType and mapping
 * its nested season through TournamentsEntityMapper.mapOrNull.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import etalon.sports.ru.team.TournamentType
import entity.CurrentSeason

internal object CurrentSeasonMappings {

    fun map(
        currentTournament: TeamStatFragment.CurrentTournament,
        currentSeasonEntityMapper: TournamentsEntityMapper,
    ): CurrentSeason {
        return CurrentSeason(
            type = try {
                // The text is upper-cased before lookup, so a lowercase name still matches its
                // constant. A null or unmatched type makes valueOf throw, and the catch picks
                // TOURNAMENT.
                TournamentType.valueOf((currentTournament.type ?: "").uppercase())
            } catch (e: Throwable) {
                TournamentType.TOURNAMENT
            },
            tournamentsStats = currentSeasonEntityMapper.mapOrNull(
                currentTournament.currentSeason
            ),
        )
    }

}
