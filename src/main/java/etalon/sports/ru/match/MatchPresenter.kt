/*
 * Drives the match screens: each load method asks MatchService for one piece of data, runs it
 * through the shared scheduler helpers and hands the result or the error to MatchView. The
 * one-shot requests go through addDisposable. Two more CompositeDisposable groups hold the
 * long-lived work: live match events (socketDisposables) and the odds poll (updateDisposables).
 * Loads that list matches first clear socketDisposables through connectSocket, then subscribe to
 * events for the matches that pass the status and start-time checks. detachView disposes both
 * groups for good, so any poll or socket work added after it is disposed on arrival by RxJava.
 */
package etalon.sports.ru.match

import etalon.sports.ru.ads.AdsInteractor
import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applySchedulersFlowable
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.applySchedulersSingle
import etalon.sports.ru.extension.doOnServerError
import etalon.sports.ru.match.other.LiveMatchChecker
import io.reactivex.disposables.CompositeDisposable
import matches.MatchItem
import matches.MatchSummaryParams
import matches.TourQuery
import matchmodel.toMatchDetails
import status.MatchStatus as MatchStatusEnum

class MatchPresenter(
        private val matchInteractor: MatchService,
        private val adsInteractor: AdsInteractor,
        private val view: MatchView
) : DisposableHost {

    /**
     * Backs the DisposableHost disposables property declared further down, so the base dispose
     * acts on this group.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from the request group so a reload can drop the old live subscriptions without
     * cancelling requests still in flight.
     */
    private val socketDisposables = CompositeDisposable()

    /**
     * Holds the last ad received. Nothing here clears it, so it keeps the earlier ad when a later
     * request returns none.
     */
    var ads: CustomAdNativeModel? = null

    fun subscribeAds() {
        // When the session is outside the remote config's range, no request is made and ads stays
        // as it was.
        if (!RemoteConfigManager.isSessionInRange) return
        addDisposable {
            adsInteractor.getBetAndWatchAds()
                    .applySchedulersSingle()
                    .subscribe(
                            {
                                // An empty result is ignored: the view gets no call and the stored
                                // ad is kept.
                                if (it.isPresent()) {
                                    ads = it.get()
                                    view.showBettingAd(it.get())
                                }
                            },
                            { error ->
                                error.logError()
                            }
                    )
        }
    }

    /**
     * Used by loadMatch only when the summary reports the match as LIVE. It is a single fetch,
     * unlike the poll started by startUpdates.
     */
    fun getMatchBettingOdds(matchId: String) {
        addDisposable {
            matchInteractor.getMatchBettingOdds(matchId)
                    .map { it.toMatchDetails() }
                    .applySchedulersSingle()
                    .subscribe(
                            view::showMatch,
                            { error ->
                                error.logError()
                            }
                    )
        }
    }

    /**
     * Hides the progress indicator on success and on failure alike. On failure the view gets a
     * null lineup together with the error.
     */
    fun loadLineup(matchId: String) {
        addDisposable {
            matchInteractor
                    .getMatchHighlights(matchId)
                    .applySchedulersSingle()
                    .doOnServerError(view)
                    .doOnTerminate { view.setProgressVisible(false)}
                    .subscribe({ lineupMatch ->
                        view.showLineup(lineupMatch)
                        view.showError(false)
                    }, {
                        it.logError()
                        view.showLineup(null, it)
                        view.showError(true, it)
                    })
        }
    }

    fun loadMatchesByTeamSeasons(ids: List<String>) {
        addDisposable {
            // The team key is fixed here. Only the season ids come from the caller.
            matchInteractor
                .getMatchListBySeasonIds2("borussia_dortmund", ids)
                .applySchedulersSingle()
                .doOnServerError(view)
                .doOnTerminate { view.setProgressVisible(false)}
                .subscribe({ seasons ->
                    view.showMatchesByTeamSeasons(seasons)
                    // The loaded list's sockets replace the earlier list's (the tab loads again when first shown).
                    connectSocket()
                    subscribeMatchSocket(seasons)
                }, {
                    // On failure, the view gets an empty list with the error, and the earlier
                    // socket subscriptions are left as they were.
                    it.logError()
                    view.showMatchesByTeamSeasons(emptyList(), it)
                })
        }
    }

    fun loadStatistic(matchId: String) {
        addDisposable {
            matchInteractor.getMatchStatistic2(matchId)
                .applySchedulersSingle()
                .doOnServerError(view)
                .doOnTerminate { view.setProgressVisible(false) }
                .subscribe({
                    view.showStatistic(it)
                }, {
                    it.logError()
                    view.showStatistic(null, it)
                })
        }
    }

    /**
     * The error state is reset as soon as the request is subscribed. This request does not touch
     * the progress indicator.
     */
    fun loadMatchStatus(matchId: String) {
        addDisposable {
            matchInteractor
                    .getMatchStatus(matchId)
                    .applySchedulersSingle()
                    .doOnSubscribe { view.showError(false) }
                    .subscribe({ statusMatch ->
                        view.showMatchModel(statusMatch)
                    }, {
                        it.logError()
                        view.showError(true, it)
                    })
        }
    }

    fun loadMatch(matchId: String, standingValue: TourQuery?) {
        addDisposable {
           matchInteractor.getMatchDetail(MatchSummaryParams(matchId, standingValue))
                   .map { it.toMatchDetails() }
                   .applySchedulersSingle()
                   .doOnServerError(view)
                   .doOnTerminate { view.setProgressVisible(false)}
                   .subscribe({ summary ->
                        view.showSummary(summary)
                        // Odds are fetched only for a LIVE match. A summary whose statistic is
                        // null fetches none.
                        if (summary.statistic?.status == MatchStatusEnum.LIVE)
                            getMatchBettingOdds(matchId)
                       // A reload's socket replaces the earlier load's.
                       connectSocket()
                       // A missing statistic passes 0 as the start time, and LiveMatchChecker
                       // alone decides whether that still qualifies.
                       subscribeMatchSocket(summary.id, summary.statistic?.scheduledAt ?: 0)
                    }, {
                        it.logError()
                        view.showSummary(null, it)
                    })
        }
    }

    /**
     * This is the only load here that turns the progress indicator on itself. The others only turn
     * it off.
     */
    fun loadOtherTourMatches(matchId: String) {
        addDisposable {
            matchInteractor
                    .getMatchInfo(matchId)
                    .applySchedulersSingle()
                    .doOnServerError(view)
                    .doOnSubscribe {view.setProgressVisible(true)}
                    .doOnTerminate { view.setProgressVisible(false)}
                    .subscribe({ otherTourMatch ->
                        view.showOtherTour(otherTourMatch)
                        view.showError(false)
                    }, {
                        it.logError()
                        view.showError(true, it)
                    })
        }
    }

    /**
     * The base dispose runs first. After that, the socket group is disposed rather than cleared,
     * so it cannot take new subscriptions.
     */
    override fun dispose() {
        super.dispose()
        connectSocket(true)
    }

    /**
     * This load has no doOnServerError step. Every failure goes straight to the error branch.
     */
    fun loadTournamentsByDate(date: String, timeZone: String?) {
        addDisposable {
            matchInteractor
                    .getTournamentMatchesByDate(date, timeZone)
                    .applySchedulersSingle()
                    .doOnTerminate { view.setProgressVisible(false)}
                    .subscribe({ matchCenter ->
                        if (matchCenter.tournamentMatchList.isNotEmpty()) {
                            view.showMatchesByTournaments(matchCenter.tournamentMatchList)
                        } else
                            view.showEmpty()

                        // Sockets are subscribed even when the placeholder is shown. With no
                        // tournaments the loop does nothing. They replace the earlier list's.
                        connectSocket()
                        matchCenter.tournamentMatchList.forEach { tournament ->
                            subscribeMatchSocket(tournament.matchList)
                        }
                    }, {
                        it.logError()
                        view.showMatchesByTournaments(emptyList(), it)
                    })
        }
    }

    /**
     * Skips both the status and the time checks, so the caller must decide whether the match
     * qualifies. Each event is passed on with the match id it belongs to.
     */
    fun subscribeMatchSocket2(matchId: String) {
        // Each call adds another subscription; the loads clear the earlier ones first (connectSocket).
        socketDisposables.add(matchInteractor.getMatchSummary(matchId)
            .applySchedulersFlowable()
            .subscribe({ event ->
                view.showMatchEvent(matchId, event)
            }, { error ->
                error.logError()
            }))
    }

    fun subscribeMatchSocket(matchId: String, scheduledAt: Long) {
        // A match starting outside LiveMatchChecker's two-hour check gets no subscription,
        // whatever its status.
        if (LiveMatchChecker.isWithinTwoHours(scheduledAt)) subscribeMatchSocket2(matchId)
    }

    // Only matches that are live or about to start get a socket subscription.
    fun subscribeMatchSocket(matchList: List<Any>) {
        // Rows that are not MatchItem are skipped. For example, ids [7, 7, 9], where 7 is LIVE and
        // 9 has some other status, lead to at most one subscription, for 7, and only if its start
        // time passes the time check.
        matchList.filterIsInstance<MatchItem>()
                // A match listed twice (the club's pinned copy) is followed once.
                .distinctBy { it.id }
                .filter { match ->
                    isLiveOrUpcoming(match.status)
                }.forEach { match ->
                    subscribeMatchSocket(match.id, match.scheduledAt)
                }
    }

    private fun isLiveOrUpcoming(status: MatchStatusEnum): Boolean =
            when (status) {
                // Any status other than these three, including statuses added to the enum later,
                // is excluded.
                MatchStatusEnum.NOT_STARTED, MatchStatusEnum.NEXT, MatchStatusEnum.LIVE -> true
                else -> false
            }

    override val disposables: CompositeDisposable
        get() = compositeDisposable

    /** The summary's live updates: the odds poll while it is shown (startUpdates to stopUpdates). */
    private val updateDisposables = CompositeDisposable()

    /** The summary's Bet&Watch ad. */
    fun loadBettingAd() = subscribeAds()

    /** Polls the match's odds every 30 s, replacing an earlier poll. */
    fun startUpdates(matchId: String) {
        // Clearing first keeps at most one poll running, even when startUpdates is called again
        // for another match.
        updateDisposables.clear()
        updateDisposables.add(
            matchInteractor.observeBettingOdds(matchId)
                .map { it.toMatchDetails() }
                .subscribe(view::showMatch) { error -> error.logError() }
        )
    }

    /** Stops the odds poll and the live events; resumeUpdates or a new loadMatch brings the events back. */
    fun stopUpdates() {
        // Clears rather than disposes both groups, so startUpdates and resumeUpdates can add work
        // again later.
        updateDisposables.clear()
        connectSocket()
    }

    /** Listens to the match's live events again (once), if it is live or about to start. */
    fun resumeUpdates(matchId: String, startTime: Long) {
        // Old subscriptions are cleared first, so repeated calls do not stack listeners for the
        // same match.
        connectSocket()
        subscribeMatchSocket(matchId, startTime)
    }

    /** Whether betting offers may be shown (the session is in the remote config's range). */
    fun isBettingEnabled(): Boolean = RemoteConfigManager.isSessionInRange

    /** The screen is gone: every request, poll and live subscription ends. */
    fun detachView() {
        // Disposed for good: a startUpdates call after this adds a poll that RxJava disposes
        // immediately.
        updateDisposables.dispose()
        dispose()
    }

    // Disposes the socket subscriptions for good, or only clears them so new ones can be added.
    fun connectSocket(dispose: Boolean = false) {
        // Once the group is disposed, both cases do nothing.
        if (!socketDisposables.isDisposed) {
            if (dispose) socketDisposables.dispose() else socketDisposables.clear()
        }
    }

}
