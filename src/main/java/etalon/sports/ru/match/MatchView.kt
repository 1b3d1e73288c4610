/*
 * Declares the callbacks a match screen receives to display its data. Most have empty default
 * bodies, so an implementer overrides only what it needs; showError and setProgressVisible have no
 * body and must be implemented. Several callbacks take a nullable result together with an optional
 * Throwable.
 */
package etalon.sports.ru.match

import etalon.sports.ru.ads.betting.CustomAdNativeModel
import matches.MatchItem
import matches.TourRequest
import app.statistic.model2.StatisticMatchModel2
import etalon.sports.ru.base.view.BaseView
import app.match.events.EventEntity
import lineup.LineupMatch
import matchheader.MatchHeader
import matchmodel.MatchDetails
import tour.TourMatchList

interface MatchView : BaseView {
    /**
     * The error parameter defaults to null, so a caller can pass only the result, or pass null
     * with a cause.
     */
    fun showSummary(match: MatchDetails?, error: Throwable? = null) {}
    fun showLineup(lineup: LineupMatch?, error: Throwable? = null) {}
    fun showBettingAd(ad: CustomAdNativeModel) {}
    fun setRefreshing(isRefreshing: Boolean) {}
    fun showOtherTour(otherTour: TourMatchList) {}
    fun showStatistic(model: StatisticMatchModel2?, error: Throwable? = null) {}
    fun showMatchesByTournaments(tournamentList: List<TourRequest>, error: Throwable? = null) {}
    fun showMatchesByTeamSeasons(matchList: List<MatchItem>, error: Throwable? = null) {}
    fun showEmpty() {}

    fun showMatch(match: MatchDetails) {}
    fun showMatchEvent(matchId: String, event: EventEntity) {}
    fun showError(refreshing: Boolean, error: Throwable? = null)
    fun showMatchModel(model: MatchHeader) {}

    fun setProgressVisible(visible: Boolean)

    /** Sends an analytics event with the screen's own params. */
    fun trackEvent2(event: Map<String, Any>) {}
}
