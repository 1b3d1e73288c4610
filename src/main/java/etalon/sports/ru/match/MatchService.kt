/*
 * Declares the match data operations as RxJava streams. Single methods each make one lookup:
 * statistics, details, odds, tour lists, tournaments by date, season matches, status and lineup.
 * Flowable methods can emit several times: match events, odds that repeat on a timer, and a teaser
 * list that arrives in two stages.
 */
package etalon.sports.ru.match

import app.match.events.EventEntity
import app.statistic.model2.StatisticMatchModel2
import matches.MatchItem
import matches.MatchSummaryParams
import matches.TournamentMatches
import io.reactivex.Flowable
import io.reactivex.Single
import lineup.LineupMatch
import matchheader.MatchHeader
import summary.MatchDetails
import tour.TourMatchList

interface MatchService {

    fun getMatchSummary(matchId: String): Flowable<EventEntity>

    fun getMatchStatistic2(matchId: String): Single<StatisticMatchModel2>

    fun getMatchDetail(value: MatchSummaryParams): Single<MatchDetails>

    /**
     * Unlike getMatchBettingOdds, this returns a stream that keeps emitting new results instead of
     * finishing after one response.
     */
    fun observeBettingOdds(matchId:String):Flowable<MatchDetails>

    /** One odds request: the match with its current odds. */
    fun getMatchBettingOdds(matchId: String): Single<MatchDetails>

    fun getMatchInfo(matchId: String): Single<TourMatchList>

    /**
     * The timezone may be null, so implementations must accept a request without one.
     */
    fun getTournamentMatchesByDate(date: String, timezone: String?): Single<TournamentMatches>

    fun observeMatchTeaser(): Flowable<List<MatchItem>>

    fun getMatchListBySeasonIds2(teamId: String, seasonIds: List<String>): Single<List<MatchItem>>

    fun getMatchStatus(statusMatchId: String): Single<MatchHeader>

    fun getMatchHighlights(matchId: String): Single<LineupMatch>
}
