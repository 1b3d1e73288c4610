package b7

import app.mapper.BaseMapper
import app.mapper.BettingOddsDataMapper
import etalon.sports.ru.fragment.StatMatchBettingOddsFragment
import summary.MatchEventSource

/**
 * The odds poll's answer as a summary match that holds only its id and odds (what the summary
 * row's odds update needs).
 */
class BettingOddsMapper(private val bettingOddsMapper: BettingOddsDataMapper) :
    BaseMapper<StatMatchBettingOddsFragment, MatchEventSource>() {

    override fun map(input: StatMatchBettingOddsFragment?): MatchEventSource? = input?.let {
        MatchEventSource(
            id = it.id,
            status = null,
            currentMinute = null,
            venue = null,
            referees = null,
            season = null,
            totalStat = null,
            statMatches = null,
            scheduledAt = 0,
            events = null,
            homeTeam = null,
            awayTeam = null,
            tournamentRound = null,
            tourMatchList = null,
            bettingOdds = it.bettingOdds?.mapNotNull { odd ->
                bettingOddsMapper.map(odd.fragments.bettingMatchOddsEntryFragment)
            },
        )
    }
}
