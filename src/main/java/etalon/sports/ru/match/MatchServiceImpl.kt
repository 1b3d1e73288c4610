/*
 * Implements MatchService by passing each call to MatchRepository and mapping the result through
 * the injected mappers. Several calls apply !! to the repository result, so a null fails that
 * Single instead of emitting. Both teaser lists use the injected date rather than the call time.
 * They flag items for a betting embed when the remote-config session check passes.
 * observeBettingOdds is the only method that chooses its own schedulers.
 */
package etalon.sports.ru.match

import app.match.events.EventEntity
import app.statistic.mapper.StatisticSeasonMapper
import app.statistic.model2.StatisticMatchModel2
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.millisToSeconds
import matches.MatchItem
import matches.MatchSummaryParams
import matches.TournamentMatches
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lineup.LineupMatch
import matchheader.MatchHeader
import summary.MatchDetails
import tour.TourMatchList
import java.util.Date
import java.util.concurrent.TimeUnit
import mappers.MatchCenterMapper
import mappers.MatchMapper

class MatchServiceImpl(
     private val repository: MatchRepository,
     private val statisticMapper: StatisticSeasonMapper,
     private val matchMapper: MatchMapper,
     private val matchCenterMapper: MatchCenterMapper,
     private val date:Date
) : MatchService {

      /**
       * Changes the item in place and can only set the flag to true; a flag that is already true
       * is never cleared here.
       */
      private fun showBettingEmbedIfNeeded(item: MatchItem) {
          if (RemoteConfigManager.isSessionInRange && item.bettingOdds.isNotEmpty()) {
              item.showBettingEmbed = true
          }
      }

     override fun getMatchStatistic2(matchId: String): Single<StatisticMatchModel2> =
          repository.getMatchStatistic(matchId).map(statisticMapper::map)

     /**
      * If the repository returns null, the !! throws inside map, and RxJava delivers that as
      * onError to the subscriber.
      */
     override fun getMatchDetail(value: MatchSummaryParams): Single<MatchDetails> = repository.getMatchSummary(value).map { it!! }

     override fun getMatchSummary(matchId: String): Flowable<EventEntity> =
          repository.observeMatchEvents(matchId)

     /**
      * Interval waits one full period before its first tick. Ticks that arrive while the
      * downstream has no demand are dropped. Any request error ends the stream. Results are
      * observed on the Android main thread.
      */
     override fun observeBettingOdds(matchId: String): Flowable<MatchDetails> =
              Flowable.interval(BETTING_ODDS_UPDATE_TIME, TimeUnit.SECONDS)
                    .onBackpressureDrop()
                    .flatMapSingle { repository.getMatchBettingOdds(matchId) }
                    .flatMapSingle {
                         // Each MatchDetails emitted downstream comes from this call; the odds
                         // response only decides when it is made.
                         repository.getTeamProfile(matchId)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

     override fun getMatchBettingOdds(matchId: String): Single<MatchDetails> =
          repository.getMatchBettingOdds(matchId).map { it!! }

     override fun getMatchInfo(matchId: String): Single<TourMatchList> =
          repository.getOtherTourMatchList(matchId).map { it!! }

     override fun getTournamentMatchesByDate(date: String, timezone: String?): Single<TournamentMatches> =
          repository.getTopTournamentsMatchesByDate(date, timezone).map(matchCenterMapper::map)

     /**
      * Only the short teaser's failure is caught. If the full list fails, the Flowable ends with
      * an error after the short list has been emitted.
      */
     override fun observeMatchTeaser(): Flowable<List<MatchItem>> {
          // The short teaser is emitted first; if it fails, an empty list is emitted instead.
          return repository.getTeaserMatchList(millisToSeconds(date.time))
               .map { entity -> matchMapper.map(entity).onEach(::showBettingEmbedIfNeeded) }
               .toFlowable()
               .startWith(getShortTeaser2().onErrorReturn { emptyList() }.toFlowable())
     }

    /**
     * This is public but not part of MatchService. It applies the same date and embed rule as the
     * full teaser.
     */
    fun getShortTeaser2(): Single<List<MatchItem>> =
                    repository.getShortTeaser(millisToSeconds(date.time))
                    .map { entity -> matchMapper.map(entity).onEach(::showBettingEmbedIfNeeded) }

     /**
      * Unlike the teaser lists, these items are not checked for a betting embed.
      */
     override fun getMatchListBySeasonIds2(teamId: String, seasonIds: List<String>): Single<List<MatchItem>> =
          repository.getStatSeasonMatchList(teamId, seasonIds).map(matchMapper::map)

     /**
      * The repository result is returned unchanged, with no mapping or null check.
      */
     override fun getMatchStatus(statusMatchId: String): Single<MatchHeader> =
          repository.getMatchStatus(statusMatchId)

     override fun getMatchHighlights(matchId: String): Single<LineupMatch> =
          repository.getMatchLineup(matchId).map { it!! }

     companion object {
          /**
           * Measured in seconds, this is both the delay before the first odds refresh and the gap
           * between refreshes.
           */
          private const val BETTING_ODDS_UPDATE_TIME = 30L
     }
}
