/*
 * A BaseMapper adapter that turns a season child fragment into a TournamentSeason through
 * TournamentSeasonEntityMapper, using the stored tournament mapper. StatisticsEntityMapper calls
 * it for each match's season.
 */
package app.mapper

import app.mapper.BaseMapper
import app.match.TournamentSeason
import etalon.sports.ru.fragment.StatSeasonChildFragment

class TournamentSeasonDataMapper(tournamentEntityDataMapper: TournamentDataMapper) :
    BaseMapper<StatSeasonChildFragment, TournamentSeason>() {

    private val tournamentMapper = tournamentEntityDataMapper

    override fun map(input: StatSeasonChildFragment?): TournamentSeason? =
        input?.let { TournamentSeasonEntityMapper.map(it, tournamentMapper) }
}
