/*
 * Starts the mapping chain for the top-tournaments-by-date response. A non-null response goes to
 * TournamentMatchEntityMapper with the stored TournamentMatchDataMapper, and from there the
 * mapping reaches tournaments, matches, teams, seasons and betting odds. Null input gives null.
 */
package app.mapper

import app.mapper.BaseMapper
import app.match.TopTournamentMatches
import etalon.sports.ru.TopTournamentsMatchesByDateQuery

class TournamentMatchMapper(tournamentMatchEntityDataMapper: TournamentMatchDataMapper) :
    BaseMapper<TopTournamentsMatchesByDateQuery.TopTournamentsMatchesByDate, TopTournamentMatches>() {

    private val tournamentMatchMapper = tournamentMatchEntityDataMapper

    override fun map(input: TopTournamentsMatchesByDateQuery.TopTournamentsMatchesByDate?): TopTournamentMatches? =
        input?.let { TournamentMatchEntityMapper.map(it, tournamentMatchMapper) }
}
