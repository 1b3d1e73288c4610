package mapper

import etalon.sports.ru.MatchSummaryQuery
import summary.StatisticSeason

/** The standings of the match's season: one table of rows for each season given. */
class TotalMatchesMapper(private val matchInfoMapper: MatchInfoMapper) {
    fun map(seasons: List<MatchSummaryQuery.Stat_season>): List<StatisticSeason> = seasons.map { season ->
        StatisticSeason(null, season.teamStanding.total.filterNotNull().map {
            it.fragments.statTeamStandingLine.toSummary(matchInfoMapper)
        })
    }
}
