/*
 * Maps one tournament entry of the top-tournaments-by-date query to TournamentMatches. For each
 * non-null entry it passes the stored tournament and match mappers to TournamentMatchesMapper.
 * TournamentMatchEntityMapper runs it over the whole tournament list.
 */
package app.mapper

import app.mapper.BaseMapper
import app.match.TournamentMatches
import etalon.sports.ru.TopTournamentsMatchesByDateQuery

class TournamentMatchDataMapper(
    tournamentEntityDataMapper: TournamentDataMapper,
    matchEntityDataMapper: StatisticsMapper
) : BaseMapper<TopTournamentsMatchesByDateQuery.Tournament, TournamentMatches>() {

    private val tournamentMapper = tournamentEntityDataMapper
    private val matchMapper = matchEntityDataMapper

    override fun map(input: TopTournamentsMatchesByDateQuery.Tournament?): TournamentMatches? =
        input?.let { TournamentMatchesMapper.map(it, tournamentMapper, matchMapper) }
}
