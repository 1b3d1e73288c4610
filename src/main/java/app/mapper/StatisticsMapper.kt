/*
 * An injectable BaseMapper for whole matches. It stores the team, season and odds mappers and
 * passes them, with each non-null match fragment, to StatisticsEntityMapper.
 * TournamentMatchesMapper calls it through mapList.
 */
package app.mapper

import app.mapper.BaseMapper
import app.match.Match
import etalon.sports.ru.fragment.StatMatchFragment

class StatisticsMapper(
    private val statTeamMapper: TeamMatchMapper,
    private val statSeasonMapper: TournamentSeasonDataMapper,
    private val bettingOddsMapper: BettingOddsDataMapper
) : BaseMapper<StatMatchFragment, Match>() {
    override fun map(input: StatMatchFragment?): Match? = input?.let {
        StatisticsEntityMapper.map(
            it,
            statTeamMapper,
            statSeasonMapper,
            bettingOddsMapper
        )
    }
}
