/*
 * Builds a TournamentSeason from a season fragment's id and name plus its tournament, which is
 * mapped through the supplied TournamentDataMapper. The tournament chain has no safe calls, so
 * every season fragment must carry its tournament fragment.
 */
package app.mapper

import app.match.TournamentSeason
import etalon.sports.ru.fragment.StatSeasonChildFragment

object TournamentSeasonEntityMapper {
    fun map(
        fragment: StatSeasonChildFragment,
        tournamentMapper: TournamentDataMapper
    ): TournamentSeason {
        return mapInternal(fragment, tournamentMapper)
    }

    private fun mapInternal(
        fragment: StatSeasonChildFragment,
        tournamentMapper: TournamentDataMapper
    ): TournamentSeason {
        return TournamentSeason(
            id = fragment.id,
            name = fragment.name,
            tournament = tournamentMapper.map(fragment.tournament.fragments.tournamentSeasonMatchFramgnet)
        )
    }
}
