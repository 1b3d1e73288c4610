/*
 * Builds a TourMatchList from the round number and the mapped tour matches.
 */
package app.mapper.sports

import etalon.sports.ru.fragment.OtherMatchStatMatchFragment
import summary.TournamentRound
import tour.TourMatchList

internal object TourMappers {
    internal fun map(
        x: OtherMatchStatMatchFragment,
        matchMapper: MatchMapper
    ): TourMatchList = mapTour(x, matchMapper)

    private fun mapTour(x: OtherMatchStatMatchFragment, matchMapper: MatchMapper): TourMatchList {

        // A missing list stays null rather than becoming empty; null entries are dropped before
        // mapping.
        val tourMatches =
            x.tourMatches?.filterNotNull()
                ?.map { matchMapper.mapNotNull(it.fragments.otherMatchTourMatchesFragment) }

        // A missing round gives round number 0.
        val tournamentRound = TournamentRound(roundNumber = x.tournamentRound?.number ?: 0)
        return TourMatchList(tournamentRound, tourMatches)
    }
}
