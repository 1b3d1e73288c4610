/*
 * Builds the TopTournamentMatches result for a by-date query response. It passes the response's
 * tournaments to the supplied TournamentMatchDataMapper's mapList, so every entry is mapped in
 * turn to tournament info and its matches.
 */
package app.mapper

import app.match.TopTournamentMatches
import etalon.sports.ru.TopTournamentsMatchesByDateQuery

object TournamentMatchEntityMapper {
    fun map(
        input: TopTournamentsMatchesByDateQuery.TopTournamentsMatchesByDate,
        tournamentMatchMapper: TournamentMatchDataMapper
    ): TopTournamentMatches {
        return mapInternal(input, tournamentMatchMapper)
    }

    private fun mapInternal(
        input: TopTournamentsMatchesByDateQuery.TopTournamentsMatchesByDate,
        tournamentMatchMapper: TournamentMatchDataMapper
    ): TopTournamentMatches {
        return TopTournamentMatches(
            tournamentList = tournamentMatchMapper.mapList(input.tournaments)
        )
    }
}
