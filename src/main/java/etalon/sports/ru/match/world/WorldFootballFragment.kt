/*
 * Shows one date's football matches as a grouped list and keeps their scores current both while
 * the list is on screen and while it is hidden. The presenter loads tours for the date and calls
 * showMatchesByTournaments, which sorts each tour by start time and hands the flat list from
 * buildItems (headers, matches, separators, an optional notification card and an ad) to
 * WorldMatchAdapter. showMatchEvent applies match events only while the fragment is resumed, and
 * onAdapterItemAction applies EventBus events only while it is not, so just one source updates the
 * adapter at a time. liveMatchPosition, set while the list is built, decides whether the floating
 * arrow shows once scrolling stops.
 */
package etalon.sports.ru.match.world

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.cache.CacheModel
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.extension.formatUtcOffset
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.extension.isBeforeFirstVisible
import etalon.sports.ru.extension.intOrZero
import etalon.sports.ru.extension.prepend
import etalon.sports.ru.extension.throwDebug
import etalon.sports.ru.match.R
import etalon.sports.ru.match.MatchPresenter
import app.binding2.FabListBinding as FragmentWorldFootballMatchListBinding
import etalon.sports.ru.match.model.LightTournamentSeasonModel
import etalon.sports.ru.match.world.list.WorldMatchAdapter
import etalon.sports.ru.match.MatchView
import etalon.sports.ru.more.notification.NotificationView
import etalon.sports.ru.more.notification.dialog.NotificationType
import etalon.sports.ru.more.notification.dialog.openSystemNotificationSettings
import etalon.sports.ru.more.notification.NotificationDialogView
import etalon.sports.ru.more.notification.widget.SystemNotificationItem
import etalon.sports.ru.other.EventBus
import etalon.sports.ru.other.SmoothLinearLayoutManager
import etalon.sports.ru.PageListener
import etalon.sports.ru.ads.Ads as AdInserter
import etalon.sports.ru.betting.module.bettingModule
import etalon.sports.ru.match.module.matchModule
import etalon.sports.ru.more.notification.module.notificationModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import java.util.Date
import java.util.TimeZone
import app.match.event2.MatchListScoreEvent
import app.match.event2.MatchListTimeEvent
import app.match.event2.MatchListPenaltyScoreEvent
import app.match.events.EventEntity
import app.match.events.MatchEvent
import app.match.events.ScorePairEntity
import app.match.events.ScoreChangeEntity
import app.newslist.events.ScoreEvent
import app.newslist.events.TimeEvent
import status.MatchStatus
import app.util.ClassEqualityObject
import app.util.MyTeamItem
import browser.MatchTimer
import app.ui.callback.ErrorCallback
import matches.MatchItem
import matches.TourRequest
import zeroview.ZeroViewHolder
import theme.R as ThemeR
import util.ChatDateUtils

/**
 * Acts as the presenter's MatchView and as a NotificationDialogView, so both injected presenters
 * call back into it with this fragment as their parameter.
 */
class WorldFootballFragment :
        BaseFragment(),
        MatchView,
        NotificationDialogView {

    private val viewBinding by viewBinding(FragmentWorldFootballMatchListBinding::bind)
    private val matchRouter: ScreenIntentFactory by inject()
    /**
     * Reads the date stored by newInstance; if the argument is missing, the value comes from
     * throwDebug instead.
     */
    private val matchDate by lazy { requireArguments().getString("match_date") ?: throwDebug("Match date can not be null", Date().toString()) }
    private val matchViewModel by inject<MatchPresenter> { parametersOf(this) }
    private val notificationViewModel by inject<NotificationView> { parametersOf(this) }
    /**
     * Index of the anchor row the arrow points at; buildItems resets it to 0, and the notification
     * card shifts it by one while shown.
     */
    private var liveMatchPosition = RecyclerView.NO_POSITION
    private val layoutManager by lazy { SmoothLinearLayoutManager(activity) }
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment; it delays updateScrollArrow until scrolling has stopped.
     */
    private val handler = Handler()
    private val scrollStopRunnable = Runnable(::updateScrollArrow)
    /**
     * Colored with the theme's primary color; bound and unbound in onResume and onPause, and used
     * to open betting URLs.
     */
    private val scrollArrow by lazy { MatchTimer(requireContext()).apply { setToolbarColor(ContextCompat.getColor(requireContext(), ThemeR.color.colorPrimary)) } }
    private var activityListener: PageListener? = null
    private var disposeBusSubscription: (() -> Unit)? = null
    private lateinit var zeroViewHolder: ZeroViewHolder
    /**
     * Set by showDialog and cleared when the card is accepted or closed; buildItems reads it to
     * decide whether to add the notification card.
     */
    private var notificationRequested = false
    private var loadError: Throwable? = null
    private var totalMatchCount = 0
    /**
     * These two lists keep the betting click and show events to one per bookmaker id for the life
     * of this fragment instance.
     */
    private val clickedBookmakers = mutableListOf<String>()
    private val shownBookmakers = mutableListOf<String>()
    private val worldFootballAdapter by lazy {
        WorldMatchAdapter(
                onMatchListener = {
                    if (it.isLiveOrNext()) {
                        // Only matches with NEXT or LIVE status send the match-center event, but
                        // every tap opens the match center.
                        trackEvent2(AnalyticsEvent.TO_MATCH_MATCH_CENTER.defaultParams())
                    }
                    openMatchCenterActivity(it)
                },
                onNotifyListener = { url ->
                    trackEvent2(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(url))
                },
                onOpenSystemNotificationListener = {
                    notificationRequested = false
                    notificationViewModel.setAllEnabled(true)
                    trackEvent2(AnalyticsEvent.PUSH_SYSTEM.pairParams("schedule", "allow"))
                    requireContext().openSystemNotificationSettings()
                    removeNotificationWidget()
                },
                onShowSystemNotificationListener = {
                    trackEvent2(AnalyticsEvent.PUSH_SYSTEM.pairParams("schedule", "show"))
                },
                onCloseSystemNotificationListener = {
                    notificationRequested = false
                    trackEvent2(AnalyticsEvent.PUSH_SYSTEM.pairParams("schedule", "cancel"))
                    removeNotificationWidget()
                },
                onClickBettingListener = { url, bookmakerId ->
                    if (!clickedBookmakers.contains(bookmakerId)) {
                        // Recorded before tracking, so a second click on the same bookmaker skips
                        // the event but still opens the URL.
                        clickedBookmakers.add(bookmakerId)
                        trackEvent2(AnalyticsEvent.BETTING_WORLD_FOOTBALL_CLICK.singleParam(bookmakerId))
                    }
                    scrollArrow.openUrl(url)
                },
                onShowBettingListener = { bookmakerId ->
                    if (!shownBookmakers.contains(bookmakerId)) {
                        shownBookmakers.add(bookmakerId)
                        trackEvent2(AnalyticsEvent.BETTING_WORLD_FOOTBALL_SHOW.singleParam(bookmakerId))
                    }
                }
        )
    }

    /**
     * Every match gets isLastInGroup; it also gets isFirstInGroup only when remote config enables
     * events and the first event has a type. The match is then inserted at the given index.
     */
    private fun insertMatchAtIndex(items: MutableList<Any>, index: Int, matchItem: MatchItem) {
        if (RemoteConfigManager.isMatchEventsEnabled() && matchItem.events.isNotEmpty() && matchItem.events.first().type != null) {
            matchItem.apply {
                isFirstInGroup = true
                isLastInGroup = true
            }
            items.add(index, matchItem)
        } else {
            matchItem.isLastInGroup = true
            items.add(index, matchItem)
        }
    }

    /**
     * Uses the same group-flag rules as insertMatchAtIndex but appends to the end of the list.
     */
    private fun addMatchToList(items: MutableList<Any>, matchItem: MatchItem) {
        if (RemoteConfigManager.isMatchEventsEnabled() && matchItem.events.isNotEmpty() && matchItem.events.first().type != null) {
            matchItem.apply {
                isFirstInGroup = true
                isLastInGroup = true
            }
            items.add(matchItem)
        } else {
            matchItem.isLastInGroup = true
            items.add(matchItem)
        }
    }

    /**
     * Returns the match after the given index, or null at the last index, so the divider step in
     * buildItems skips the final match.
     */
    private fun List<MatchItem>.getNextMatch(index: Int): MatchItem? {
        val nextIndex = index + 1
        return if (nextIndex >= size) null else get(nextIndex)
    }

    companion object {
        /**
         * Stores the date under the key that matchDate reads.
         */
        fun newInstance(date: String) = WorldFootballFragment().apply {
            arguments = Bundle().apply {
                putString("match_date", date)
            }
        }
    }

    override fun getLayoutRes() = R.layout.fragment_world_football_match_list

    /**
     * Does not open a dialog; it only marks the notification card as wanted, and the card appears
     * the next time buildItems runs.
     */
    override fun showDialog(type: NotificationType) {
        notificationRequested = true
    }

/**
 * Flattens the tours into adapter rows. It also resets totalMatchCount and liveMatchPosition as a
 * side effect and sends the match-count event on every build. For example, two tours with 3 and 2
 * matches give 5 matches, 2 headers and 2 trailing separators.
 */
private fun buildItems(tours: List<TourRequest>): MutableList<Any> {
    val items = mutableListOf<Any>()
    // A stored load error leads the list as a CacheModel row.
    loadError?.let {
        items += CacheModel(it)
    }

    totalMatchCount = 0
    liveMatchPosition = 0

    for (tour in tours) {
        if (tour.matches.isNotEmpty()) {
            items += tour.header
            totalMatchCount += tour.matches.size

            // The matches are already sorted by start time, so comparing each match only with the
            // next one is enough to place day dividers.
            for ((index, matchItem) in tour.matches.withIndex()) {
                tour.matches
                        .getNextMatch(index)
                        ?.apply {
                            // startTime is in seconds, and Date takes milliseconds; for example,
                            // 1700000000 becomes 1700000000000. The flag goes on the later match
                            // whenever its day differs from the current one.
                            showDivider = !ChatDateUtils.isSameDay(Date(matchItem.startTime * 1000), Date(this.startTime * 1000))
                        }

                // Matches of the highlighted team are also pinned to the top of the list
                if (matchItem.home?.team?.id == "borussia_dortmund" || matchItem.away?.team?.id == "borussia_dortmund") {
                    // These three calls leave the pinned block at the top in the order MyTeamItem,
                    // match, separator. The same MatchItem instance is then appended again in its
                    // tour below.
                    items.prepend(ClassEqualityObject())
                    insertMatchAtIndex(items, 0, matchItem)
                    items.prepend(MyTeamItem(tour.header.title))
                }
                addMatchToList(items, matchItem)
            }

            items += ClassEqualityObject()
        }
    }

    // The card goes in at index 0, since liveMatchPosition was reset above. Moving the position to
    // 1 keeps the arrow's target on the row that was first before the card.
    if(notificationRequested){
        items.add(liveMatchPosition, SystemNotificationItem())
        liveMatchPosition += 1
    }

    // The ad goes before the first NEXT or LIVE match; if there is none, indexOfFirst passes -1.
    val insertAtIndex = items.indexOfFirst { it is MatchItem && it.isLiveOrNext() }
    AdInserter.insertAdIntoList(items, "match_schedule", insertAtIndex)

    trackEvent2(AnalyticsEvent.WORLD_FOOTBALL_MATCHES.pairParams(matchDate, totalMatchCount))

    return items
}

    /**
     * Reverses the shift made in buildItems and removes every SystemNotificationItem from a copy
     * of the adapter's items. The delayed transition animates the change because the list has no
     * item animator.
     */
    private fun removeNotificationWidget() {
        liveMatchPosition -= 1
        worldFootballAdapter.items?.let { oldItems ->
            val newItems = oldItems.toMutableList().apply {
                removeAll { it is SystemNotificationItem }
            }
            viewBinding.recyclerView.also { TransitionManager.beginDelayedTransition(it) }
            worldFootballAdapter.updateItems(newItems)
        }
    }

    private fun MatchItem.isLiveOrNext() = status == MatchStatus.NEXT || status == MatchStatus.LIVE

    private fun openMatchCenterActivity(matchItem: MatchItem) {
        startActivity(
                matchRouter.getFullscreenIntent(
                        matchItem.id,
                        matchItem.tournamentSeason?.id,
                        matchItem.home?.team?.id,
                        matchItem.away?.team?.id
                )
        )
    }

    /**
     * Sends the pull-to-refresh event and then reloads; the spinner stops in
     * showMatchesByTournaments or setRefreshing.
     */
    private fun onPullToRefresh() {
        trackEvent2(AnalyticsEvent.PTR.defaultParams())
        loadMatches()
    }

    /**
     * The up or down event depends on where liveMatchPosition sits relative to the visible rows,
     * but either way the list scrolls to position 0.
     */
    private fun onScrollArrowClick(view: View) {
        when {
            layoutManager.isBeforeFirstVisible(liveMatchPosition) -> {
                trackEvent2(AnalyticsEvent.NAVIGATION_UP.defaultParams())
            }
            else -> {
                trackEvent2(AnalyticsEvent.NAVIGATION_DOWN.defaultParams())
            }
        }
        scrollToTop()
    }

    private fun onAdapterItemAction(any: Any) {
        // As on the schedule: shown, the list's own sockets count the goals; the bus keeps it current while not.
        if (isResumed) return
        when (any) {
            is MatchListScoreEvent -> {
                if(worldFootballAdapter.findItemById(any.matchId) != null) {
                    worldFootballAdapter.updateScore(
                            any.matchId,
                            any.homeScore,
                            any.awayScore
                    )
                }
            }
            is MatchListTimeEvent -> {
                if(worldFootballAdapter.findItemById(any.matchId) != null) {
                    worldFootballAdapter.updateMinute(
                            any.matchId,
                            any.time
                    )
                }
            }
            is MatchListPenaltyScoreEvent -> {
                if(worldFootballAdapter.findItemById(any.matchId) != null) {
                    worldFootballAdapter.updatePenalty(
                            any.matchId,
                            any.homeScore,
                            any.awayScore
                    )
                }
            }
        }
    }

    /**
     * Passed as the bus subscription's error handler, so a stream error reaches this empty method.
     */
    private fun ignoreError(t: Throwable) {
    }

    private fun scrollToTop() {
        viewBinding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Runs once scrolling has been idle for fab_show_delay. It hides the arrow when there is no
     * target or the target is visible. Otherwise it points the arrow down (0°) for a target below
     * the visible rows or up (180°) for one above.
     */
    private fun updateScrollArrow(): Unit = with(viewBinding) {
        when (liveMatchPosition) {
            RecyclerView.NO_POSITION -> fab.hide()
            in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition() -> {
                fab.hide()
            }
            else -> when {
                liveMatchPosition > layoutManager.findLastVisibleItemPosition() -> {
                    fab.rotation = 0f
                    fab.show()
                }
                liveMatchPosition < layoutManager.findFirstVisibleItemPosition() -> {
                    fab.rotation = 180f
                    fab.show()
                }
            }
        }
    }

    /**
     * A null error hides the zero view; the stored value shows up as a CacheModel row only on the
     * next buildItems.
     */
    private fun setLoadError(error: Throwable?) {
        if (error == null) {
            zeroViewHolder.hide()
        }
        loadError = error
    }

    private fun loadMatches(){
        // Sends the device's default time zone as a UTC offset, so the presenter can set the day's
        // boundaries for the user.
        matchViewModel.loadTournamentsByDate(matchDate, TimeZone.getDefault().formatUtcOffset())
    }

    override fun showMatchesByTournaments(matches: List<TourRequest>, error: Throwable?) {
        // On error it shows the error state and returns before the refresh spinner is stopped or
        // the list is replaced.
        if(error != null){
            showError(true ,error)
            return
        }
        viewBinding.refreshLayout.isRefreshing = false
        for (it in matches) {
            // Sorts each tour's matches in place by ascending start time, which the divider and
            // next-match logic in buildItems depends on.
            it.matches.sortWith(Comparator { o1, o2 ->
                compareValues(o1.startTime, o2.startTime)
            })
        }
        worldFootballAdapter.updateItems(buildItems(matches))
        setLoadError(error)
    }

    /**
     * Swaps the list and the progress bar, and always stops the swipe spinner, because the
     * progress bar is used instead.
     */
    override fun setRefreshing(isRefreshing: Boolean) = with(viewBinding) {
        recyclerView.visibility = if (isRefreshing) View.GONE else View.VISIBLE
        progressBar.visibility = if (isRefreshing) View.VISIBLE else View.GONE
        refreshLayout.isRefreshing = false
    }

    /**
     * Passes the error through handleError twice. The first pass shows the error view for unknown
     * errors, and the second shows the no-connection view for network errors. Server errors change
     * nothing. When isNeedShow is false, the zero view is hidden.
     */
    override fun showError(isNeedShow: Boolean, error: Throwable?) {
        if(isNeedShow) {
            if (error != null) {
                error.handleError(object : ErrorCallback {
                    override fun onUnknownError() {
                        error.message
                        zeroViewHolder.showError(error)
                    }

                    override fun onServerError() {}

                    override fun onNetworkError() {}
                })
            }

            if (error != null) {
                error.handleError(object : ErrorCallback {
                    override fun onNetworkError() {
                        zeroViewHolder.showNoConnection()
                    }

                    override fun onUnknownError() {
                        error.message
                    }

                    override fun onServerError() {}
                })
            }
        } else {
            zeroViewHolder.hide()
        }

    }

    /**
     * Every event carries the schedule deep-link path for this date, built in getAnalyticsParams.
     */
    override fun trackEvent2(event: Map<String, Any>) {
        analytics.trackEvent(event, getAnalyticsParams())
    }

    override fun setProgressVisible(progressVisible: Boolean) {
        // The match count of 0 is sent when loading starts, before buildItems sends the real
        // count.
        if(progressVisible) trackEvent2(AnalyticsEvent.WORLD_FOOTBALL_MATCHES.pairParams(matchDate, 0))
        viewBinding.emptyText.visibility = if (progressVisible) View.VISIBLE else View.GONE
        viewBinding.recyclerView.visibility = if (progressVisible) View.GONE else View.VISIBLE

    }

    override fun showMatchEvent(matchId: String, event: EventEntity) {
        // Hidden, the list takes the bus's scores (onAdapterItemAction); shown, its own sockets'.
        if (!isResumed) return
        // Replaces the parameter with its wrapped value, so the type checks below test the payload
        // itself.
        val event = event.value
        (worldFootballAdapter.items
                .firstOrNull {
                    it is MatchItem && it.id == matchId
                } as? MatchItem)
                ?.also {
                    // Any socket event for a listed match marks it LIVE, even when the payload is
                    // neither type handled below.
                    it.status = MatchStatus.LIVE
                }
        if (event is MatchEvent) {
            worldFootballAdapter.applyMatchEvent(matchId, event)
            // Reposts the minute to the bus, with 0 when the match time is missing, so hidden
            // lists that listen can update.
            EventBus.post(TimeEvent(matchId, event.matchTime.intOrZero()))

            if (event is ScoreChangeEntity) {
                worldFootballAdapter.findItemById(matchId)?.apply {
                    time = event.matchTime.toString()
                    // The score is reposted only when both sides are present.
                    applyIfBothNonNull(home, away) { home, away ->
                        EventBus.post(ScoreEvent(
                                matchId = matchId,
                                homeScore = home.score,
                                awayScore = away.score
                        ))
                    }
                }
            }
        }
        if(event is ScorePairEntity){
            worldFootballAdapter.updateResult(
                    matchId,
                    event.homeScore,
                    event.awayScore
            )
        }
    }

    /**
     * Declares the Koin modules this screen needs, which cover the match, notification and betting
     * dependencies it injects.
     */
    override fun getStartupTasks(): List<Module> = listOf(matchModule, notificationModule, bettingModule)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps the host as a page listener only if it implements PageListener; otherwise the
        // field stays null.
        if (context is PageListener) {
            activityListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.progressBar.visibility = View.VISIBLE
        viewBinding.refreshLayout.apply {
            setColorSchemeColors(ContextCompat.getColor(activity as Context, ThemeR.color.colorPrimary))
            setOnRefreshListener(::onPullToRefresh)
        }
        // The zero view's retry reloads the matches, and its notify action sends an error-report
        // event.
        zeroViewHolder = ZeroViewHolder(viewBinding.header.root, { loadMatches() }) {
            trackEvent2(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(it))
        }
        viewBinding.recyclerView.apply {
            layoutManager = this@WorldFootballFragment.layoutManager
            adapter = worldFootballAdapter
            // Animations are off, so list updates happen at once unless removeNotificationWidget
            // starts a transition.
            itemAnimator = null
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Any scroll state other than idle cancels the pending check, so the arrow
                        // reappears only after a full stop.
                        handler.postDelayed(scrollStopRunnable, this@WorldFootballFragment.resources.getInteger(ThemeR.integer.fab_show_delay).toLong())
                    } else {
                        handler.removeCallbacks(scrollStopRunnable)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    viewBinding.fab.hide()
                }
            })
        }

        viewBinding.fab.setOnClickListener(::onScrollArrowClick)

        loadMatches()
        // Stores the subscription's dispose reference, so onDestroyView can end it together with
        // the view.
        disposeBusSubscription = EventBus.observe().subscribe(::onAdapterItemAction, ::ignoreError)::dispose
    }

    override fun onResume() {
        super.onResume()
        scrollArrow.bind()

        // Calls onVisible only when the date argument is non-empty.
        if(matchDate.isNotEmpty()) {
            onVisible()
        }

        // Sockets are subscribed for the current items on resume and disposed on pause, so the two
        // calls pair up; they replace those the load subscribed while the list was hidden.
        matchViewModel.connectSocket()
        // Passes the adapter's current rows, so the subscription covers whatever was loaded while
        // the fragment was paused.
        matchViewModel.subscribeMatchSocket(worldFootballAdapter.items)
    }

    override fun onPause() {
        super.onPause()
        scrollArrow.unbind()
        matchViewModel.connectSocket()
    }

    /**
     * Disposes both presenters before the base class tears down.
     */
    override fun onDestroy() {
        notificationViewModel.dispose()
        matchViewModel.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cancels any pending arrow update so it cannot touch the view binding after the view is
        // gone, then ends the bus subscription.
        handler.removeCallbacks(scrollStopRunnable)
        disposeBusSubscription?.invoke()
        disposeBusSubscription = null
        super.onDestroyView()
    }

    override fun getAnalyticsParams(): Map<String, Any> {
        return DeepLinkRoute.SCHEDULE.buildPath(matchDate)
    }

}
