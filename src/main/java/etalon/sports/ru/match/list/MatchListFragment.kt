/*
 * Shows a team's match schedule for the season picked in a spinner, with chips that filter the
 * loaded matches by tournament and a floating arrow that scrolls to the live or next match.
 * Choosing a season calls showEmptyState, which clears the chips and asks MatchPresenter for
 * matches. showMatchesByTeamSeasons then sorts the matches into allMatches and either builds the
 * chips or re-checks the current chip, and a chip's listener calls applyMatches to rebuild the
 * adapter list. buildListItems records nextIndexToScroll, which the arrow, the auto-scroll and the
 * notification row all use. Live updates come from presenter socket events through showMatchEvent,
 * and from EventBus events, which are applied only while the fragment is not resumed.
 */
package etalon.sports.ru.match.list

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import browser.MatchTimer
import app.newslist.events.ScoreEvent
import app.newslist.events.TimeEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.callback.LoadCallbacks
import com.google.android.material.chip.Chip
import core.R as CoreR
import etalon.sports.ru.PageListener
import etalon.sports.ru.ads.Ads
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.betting.module.bettingModule
import etalon.sports.ru.cache.CacheModel
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.extension.intOrZero
import etalon.sports.ru.extension.isBeforeFirstVisible
import etalon.sports.ru.extension.isNonEmptyAndDifferent
import etalon.sports.ru.extension.slashToDash
import etalon.sports.ru.extension.smoothScrollWithResourceMargin
import etalon.sports.ru.match.MatchPresenter
import etalon.sports.ru.match.MatchView
import etalon.sports.ru.match.R
import app.binding2.MatchToolbarBinding as FragmentMatchListBinding
import etalon.sports.ru.match.model.LightTournamentSeasonModel
import etalon.sports.ru.match.module.matchListModule
import etalon.sports.ru.match.other.LiveMatchChecker
import etalon.sports.ru.more.notification.NotificationDialogView
import etalon.sports.ru.more.notification.NotificationView
import etalon.sports.ru.more.notification.dialog.NotificationType
import etalon.sports.ru.more.notification.dialog.openSystemNotificationSettings
import etalon.sports.ru.more.notification.module.notificationModule
import etalon.sports.ru.more.notification.widget.SystemNotificationItem
import etalon.sports.ru.other.EventBus
import etalon.sports.ru.other.ItemSelectedDispatcher
import etalon.sports.ru.other.SmoothLinearLayoutManager
import app.statistic.model.StatisticTeamSeasonModel
import etalon.sports.ru.season.module.seasonDataModule
import etalon.sports.ru.season.module.seasonKoinModule
import etalon.sports.ru.season.module.seasonModule
import etalon.sports.ru.season.view.SeasonListView
import etalon.sports.ru.season.view.SeasonView
import app.match.event2.MatchListPenaltyScoreEvent
import app.match.event2.MatchListScoreEvent
import app.match.event2.MatchListTimeEvent
import app.match.events.EventEntity
import app.match.events.MatchTimeEntity
import app.match.events.ScoreChangeEntity
import app.match.events.ScorePairEntity
import matches.MatchItem
import status.MatchStatus
import app.status.ScrollDirection as MatchTime
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import adapter.SeasonAdapter as SeasonSpinnerAdapter
import zeroview.ZeroViewHolder
import java.util.Date
import kotlin.properties.Delegates

class MatchListFragment : BaseFragment(), SeasonListView,
    NotificationDialogView, MatchView {

    /**
     * True when the app bar is fully collapsed; scrollToSelectedMatch reads it to decide whether
     * to subtract the app bar's scroll range from the scroll offset.
     */
    private var appCollapsed = false
    /**
     * Target position of the live or next match, or -1 for none. clearNextMarker resets it,
     * buildListItems sets it, and the notification row insert and dismissNotification shift it by
     * one.
     */
    private var nextIndexToScroll = -1
    /**
     * View id of the last checked chip, -1 until a chip is checked; onSeasonGroupChecked re-checks
     * it when the group reports no selection.
     */
    private var filterChip = -1
    /**
     * When non-null, onHidden subscribes the presenter's match socket for this id.
     */
    private var pendingMatchId: String? = null
    private val notificationsModule: NotificationView by inject { parametersOf(this) }
    /**
     * Binds the fragment's root through requireView, so it may only be read while the fragment's
     * view exists.
     */
    private val viewBinding: FragmentMatchListBinding by viewBinding { fragment: MatchListFragment ->
        FragmentMatchListBinding.bind(fragment.requireView())
    }
    /**
     * Loads seasons: at view creation, on refresh while the spinner is empty, and from the zero
     * view's retry action.
     */
    private val adapterDialogMenu: SeasonView by inject { parametersOf(this) }
    private val adapterMenu: MatchPresenter by inject { parametersOf(this) }
    private val matchComparator: ScreenIntentFactory by inject()
    /**
     * Error stored by setLoadError; when non-null, buildListItems puts a CacheModel row before all
     * matches.
     */
    private var cacheView: Throwable? = null
    /**
     * Set only when the host implements PageListener; its onLoaded runs when the discuss teaser is
     * tapped.
     */
    private var errorViewSwitcher: PageListener? = null
    /**
     * Created in onViewCreated and used by showError, so it must exist before showError runs.
     */
    private lateinit var zeroViewHolder: ZeroViewHolder
    /**
     * Layout manager of the match list, also queried for visible positions by the arrow logic, the
     * divider and the smooth scroll.
     */
    private val bindingBonusSections by lazy {
        SmoothLinearLayoutManager(activity)
    }
    /**
     * Season adapter of the spinner; refreshMatches uses its count to tell whether seasons are
     * loaded.
     */
    private val preloadModel by lazy {
        SeasonSpinnerAdapter(R.layout.item_spinner_season)
    }

    /**
     * A detached next-match row measured with unspecified specs, so measuredHeight is known
     * without attaching it; computeScrollOffset uses that height to centre the target row.
     */
    private val nextView: View by lazy {
        val alertDialogTripButtonPreviewVisible = LayoutInflater.from(activity).inflate(
            R.layout.view_match_list_next, null, false)
        alertDialogTripButtonPreviewVisible.measure(0, 0)

        alertDialogTripButtonPreviewVisible
      }

    /**
     * Bound in onResume and unbound in onPause; opens the betting offer URLs.
     */
    private val ribbonView:MatchTimer by lazy {
        val statusCountPower = MatchTimer(requireContext())
        statusCountPower.setToolbarColor(ContextCompat.getColor(requireContext(), CoreR.color.primary))
        statusCountPower
    }

    /**
     * Posted with a delay when scrolling stops and cancelled when scrolling resumes or the view is
     * destroyed, so the arrow is recomputed only once the list settles.
     */
    private val selectedIndicatorRunnable = Runnable { updateScrollArrow() }
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Every match of the selected season, sorted by start time; tournament chips show a filtered
     * copy and the All chip shows all of it.
     */
    private val allMatches: MutableList<MatchItem> = mutableListOf()

    private val matchListAdapter: MatchListAdapter by lazy {
        MatchListAdapter(
            onMatchListener = {
                if (isNextOrLive(it)) {
                    // Only taps on a NEXT or LIVE match send the match-center event, but every tap
                    // opens the match center.
                    trackEvent2(AnalyticsEvent.TO_MATCH_MATCH_CENTER.defaultParams())
                }
                openMatchCenter(it)
            },
            onDiscussListener = {
                trackEvent2(AnalyticsEvent.TO_CHAT_TEASER_DISCUSS.defaultParams())
                errorViewSwitcher?.onLoaded()
            },
            onNotifyListener = { trackEvent2(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(it)) },
            onOpenSystemNotificationListener = {
                setNotificationPending(false)
                notificationsModule.setAllEnabled(true)
                trackEvent2(AnalyticsEvent.PUSH_SYSTEM.pairParams("schedule", "allow"))
                requireContext().openSystemNotificationSettings()
                dismissNotification()
            },
            onShowSystemNotificationListener = { trackEvent2(AnalyticsEvent.PUSH_SYSTEM.pairParams("schedule", "show")) },
            onCloseSystemNotificationListener = {
                setNotificationPending(false)
                trackEvent2(AnalyticsEvent.PUSH_SYSTEM.pairParams("schedule", "cancel"))
                dismissNotification()
            },
            onClickBettingListener = { offer, status ->
                when(status) {
                    // Clicks are tagged by status: live, regular for matches still ahead or
                    // postponed, and mock for finished, cancelled or unknown ones.
                    MatchStatus.LIVE -> trackEvent2(AnalyticsEvent.BETTING_CLICK.pairParams("live", offer))
                    MatchStatus.NEXT, MatchStatus.NOT_STARTED, MatchStatus.POSTPONED ->
                        trackEvent2(AnalyticsEvent.BETTING_CLICK.pairParams("regular", offer))
                    MatchStatus.RESULT, MatchStatus.CANCELLED, MatchStatus.UNKNOWN ->
                        trackEvent2(AnalyticsEvent.BETTING_CLICK.pairParams("mock", offer))
                }
                ribbonView.openUrl(offer)
            },
            onShowBettingListener = {
                when(it) {
                    // Impressions use the same live, regular and mock grouping as the clicks.
                    MatchStatus.LIVE -> trackEvent2(AnalyticsEvent.BETTING_SHOW.singleParam("live"))
                    MatchStatus.NEXT, MatchStatus.NOT_STARTED, MatchStatus.POSTPONED ->
                        trackEvent2(AnalyticsEvent.BETTING_SHOW.singleParam("regular"))
                    MatchStatus.RESULT, MatchStatus.CANCELLED, MatchStatus.UNKNOWN ->
                        trackEvent2(AnalyticsEvent.BETTING_SHOW.singleParam("mock"))
                }
            },
            onScrollViewListener = { ids, time ->
                if (time == MatchTime.PAST) {
                    // PAST is tracked as a previous-matches scroll and any other direction as a
                    // next-matches scroll.
                    trackEvent2(AnalyticsEvent.SCROLL_VIEW_PREV.singleParam(ids))
                } else {
                    trackEvent2(AnalyticsEvent.SCROLL_VIEW_NEXT.singleParam(ids))
                }
            }
        )
    }

    /**
     * Reports a screen view only when the new name is non-empty and differs from the old one, so
     * setting the same tournament again reports nothing.
     */
    private var screenName: String by Delegates.observable("") { _, old, new ->
        if (new.isNonEmptyAndDifferent(old)) {
            analytics.trackScreen(DeepLinkRoute.SCHEDULE.buildPath(new), activity)
        }
    }

    /**
     * No chips means the season's list has not been built yet, because showEmptyState removes all
     * chips before each load.
     */
    private val isEmptyView
        get() = viewBinding.chipGroup.childCount == 0

    override fun showSeasons(seasonList: List<StatisticTeamSeasonModel>) {
        preloadModel.updateSeasons(seasonList)
        // Selecting the first season lets the spinner's listener start the match load through
        // showEmptyState.
        viewBinding.spinner.setSelection(0)
    }

    override fun showSeasonError(isCancelled: Boolean) {
        with(viewBinding) {
            // A cancelled state hides both the app bar and the chip row; any other state shows
            // both.
            appBar.visibility = if (!isCancelled) View.VISIBLE else View.GONE
            chipsScroll.visibility = if (isCancelled) View.GONE else View.VISIBLE
        }
    }

    override fun onVisible() {
        adapterMenu.connectSocket()
    }

    override fun showMatchesByTeamSeasons(
        matchList: List<MatchItem>,
        throwable: Throwable?
    ) {
        // A failed load goes to the zero view and leaves the shown list and chips unchanged.
        if (throwable != null) {
            showError(true, throwable)
            return
        }

        viewBinding.swipeRefresh.isRefreshing = false
        // Ascending start time lets buildListItems find month changes and the first upcoming match
        // in a single pass.
        val configured = matchList.sortedBy { it.startTime }
        setMatches(configured)
        setLoadError(throwable)

        // First load for the season: build the chips and show every match. Otherwise the checked
        // chip is cleared and checked again so that its listener re-filters the fresh allMatches.
        if (isEmptyView) {
            showInitialMatches(matchList)
            applyMatches(configured)
        } else {
            for (i in 0 until viewBinding.chipGroup.childCount) {
                val child = viewBinding.chipGroup.getChildAt(i)
                if (child is Chip && child.isChecked) {
                    viewBinding.chipGroup.clearCheck()
                    viewBinding.chipGroup.check(child.id)
                }
            }
        }
    }

    /**
     * Turns matches into adapter rows. It also marks month changes, picks and flags the scroll
     * target, and adds the optional notification row and the ad.
     */
    private fun buildListItems(
        configured: List<MatchItem>
    ): ArrayList<Any> {
        val listItems = ArrayList<Any>()
        val error = cacheView
        if (error != null) listItems.add(CacheModel(error))
        configured.forEachIndexed { index, matchItem ->
            val nextMatchOfTeam = nextMatchAfter(configured, index)
            // The following match shows its date only when it starts in a different month from
            // this one, which gives one date header at each month change.
            nextMatchOfTeam?.isDateVisible = !LiveMatchChecker.isSameMonth(matchItem.startTime, nextMatchOfTeam.startTime)
            // The first match in order that is live, or upcoming and neither postponed nor
            // cancelled, becomes the target. Non-live targets become NEXT. Example: past, now+1h,
            // now+2d gives index 1.
            if (noNextMatchYet() && shouldAutoScroll(matchItem)) {
                nextIndexToScroll = index
                if (!isLive(matchItem)) {
                    matchItem.status = MatchStatus.NEXT
                }
            }
            // Betting is shown only inside the configured session range and when the first offer
            // has a URL; both branches mark the item prepared.
            if (RemoteConfigManager.isSessionInRange && matchItem.offers
                    .isNotEmpty() && matchItem.offers.first().url != null
            ) {
                addMatchItem(listItems, matchItem)
            } else {
                matchItem.isPrepared = true
                listItems.add(matchItem)
            }
        }
        // The notification row goes at the target's index and pushes the match down one, so the
        // index is raised to keep pointing at the match. Example: target 3 gives the row at 3 and
        // the match at 4.
        if (setupWebSockets && nextIndexToScroll != -1) {
            listItems.add(nextIndexToScroll, SystemNotificationItem())
            nextIndexToScroll += 1
        }
        // The ad placement is anchored to the first LIVE or NEXT match in the final list, or -1
        // when there is none.
        val nextMatchIndex =
            listItems.indexOfFirst { it is MatchItem && (it.status == MatchStatus.LIVE || it.status == MatchStatus.NEXT) }
        Ads.insertAdIntoList(listItems, "match_schedule", nextMatchIndex)
        return listItems
    }

    private fun noNextMatchYet() = nextIndexToScroll == -1

    private fun isUpcoming(team: MatchItem) =
        team.startTime > Date().time / 1000

    private fun isLive(team: MatchItem) = team.status == MatchStatus.LIVE

    private fun isNextOrLive(item: MatchItem) =
        item.status == MatchStatus.NEXT || item.status == MatchStatus.LIVE

    private fun isPostponedOrCancelled(team: MatchItem) = team.status == MatchStatus.POSTPONED || team.status == MatchStatus.CANCELLED

    private fun shouldAutoScroll(team: MatchItem) =
        isLive(team) || isUpcoming(team) && !isPostponedOrCancelled(team)

    private fun nextMatchAfter(source: List<MatchItem>, index: Int): MatchItem? {
        // Returns null for the last index, so the last match never sets a following date flag.
        val nextIndex = index + 1
        return if (nextIndex >= source.size) null else source[nextIndex]
    }

    private fun dismissNotification() {
        // The notification row sits at the target's position ahead of the match, so removing it
        // moves the match up one and the index follows; the list update is animated.
        nextIndexToScroll--
        (matchListAdapter.items as List<Any>?)?.apply {
            val mutable = this.toMutableList().also {
                it.removeAll { it is SystemNotificationItem }
            }
            androidx.transition.TransitionManager.beginDelayedTransition(viewBinding.chipsRecycler)
            matchListAdapter.items = mutable
        }
    }

    private fun isRtl() = view?.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * For a cancelled state, the cause goes to handleError twice: the first callback shows the
     * error on failure, and the second shows no-connection on success. Otherwise the zero view is
     * hidden.
     */
    override fun showError(isCancelled: Boolean, cause: Throwable?) {
        if (isCancelled) {
            cause?.handleError(
                object : LoadCallbacks {
                    override fun onLoadStarted() {
                    }

                    override fun onLoadSucceeded() {
                    }

                    override fun onLoadFailed() {
                        cause.message
                        zeroViewHolder.showError(cause)
                    }
                }
            )
            cause?.handleError(object : LoadCallbacks {
                override fun onLoadStarted() {
                }

                override fun onLoadSucceeded() {
                    zeroViewHolder.showNoConnection()
                }

                override fun onLoadFailed() {
                    cause.message
                }
            })
        } else {
            zeroViewHolder.hide()
        }
    }

    // Стрелка прячется, если ближайший матч виден, иначе указывает в его сторону
    private fun updateScrollArrow() {
        // Visible positions include partly visible rows, so a target that is partly on screen
        // hides the arrow; rotation 0 is used for a target below and 180 for one above.
        val fabNext = viewBinding.fab
        if (nextIndexToScroll == -1)
            fabNext.hide()
        else if (bindingBonusSections.findFirstVisibleItemPosition() <= nextIndexToScroll && nextIndexToScroll <= bindingBonusSections.findLastVisibleItemPosition())
            fabNext.hide()
        else if (nextIndexToScroll > bindingBonusSections.findLastVisibleItemPosition()) {
            fabNext.rotation = 0f
            fabNext.show()
        } else if (nextIndexToScroll < bindingBonusSections.findFirstVisibleItemPosition()) {
            fabNext.rotation = 180f
            fabNext.show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PageListener) {
            // errorViewSwitcher stays null for hosts that do not implement PageListener.
            errorViewSwitcher = context
        }
    }

    override fun onDestroyView() {
        // Cancels the pending arrow update and the EventBus subscription, both of which touch
        // views that are being destroyed; onViewCreated subscribes again for the next view.
        handler.removeCallbacks(selectedIndicatorRunnable)
        disposeEvents?.invoke()
        disposeEvents = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenters are disposed when the fragment is destroyed, not its view, so they
        // outlive view recreation.
        notificationsModule.dispose()
        adapterDialogMenu.dispose()
        adapterMenu.dispose()
        super.onDestroy()
    }

    override fun onHidden() {
        // A screen view is sent only once a tournament or All chip has set a name.
        if (screenName.isNotEmpty()) trackScreenView()
        pendingMatchId?.let { matchId ->
            adapterMenu.subscribeMatchSocket2(matchId)
        }
    }

    override fun onPause() {
        super.onPause()
        // Unbinds the betting timer, pushes the adapter's pending changes through, and reconnects
        // the match socket.
        ribbonView.unbind()
        matchListAdapter.flushPendingChanges()
        adapterMenu.connectSocket()
    }

    // Возобновить фрагмент
    override fun onResume() {
        super.onResume()
        // Bound here and unbound in onPause, so the betting view is only bound while the fragment
        // is resumed.
        ribbonView.bind()
        // The shown list's sockets replace those its load subscribed while the tab was hidden.
        adapterMenu.connectSocket()
        adapterMenu.subscribeMatchSocket(matchListAdapter.items)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        with(viewBinding) {
            progress.visibility = View.VISIBLE

            // The spinner's adapter and listener are set before loadSeasons, so the selection made
            // in showSeasons reaches the listener.
            spinner.adapter = preloadModel

            spinner.onItemSelectedListener = ItemSelectedDispatcher().apply {
                // Every season selection asks for the match notification dialog and reloads the
                // schedule from scratch.
                setItemSelectedListener { _, _, _, _ ->
                    notificationsModule.showSystemNotificationDialog(NotificationType.MATCH)
                    showEmptyState()
                }
            }

            swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(
                    activity as Context,
                    CoreR.color.primary
                )
            )
            swipeRefresh.setOnRefreshListener { onRefresh() }

            // The zero view's retry action reloads seasons, and its report action sends the
            // notify-us event.
            zeroViewHolder = ZeroViewHolder(
                dualRow.root,
                { adapterDialogMenu.loadSeasons() },
                { trackEvent2(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(it)) }
            )

            chipsRecycler.layoutManager = bindingBonusSections
            chipsRecycler.adapter = matchListAdapter
            // No item animator, so row changes from live updates are not animated.
            chipsRecycler.itemAnimator = null
            appBar.addOnOffsetChangedListener { _, i -> onAppBarOffsetChanged(i) }
            chipsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
                    super.onScrollStateChanged(recyclerView, i)

                    // When scrolling stops, the arrow update is posted after scroll_arrow_delay;
                    // any other state cancels the pending update.
                    if (i == RecyclerView.SCROLL_STATE_IDLE) {
                        handler.postDelayed(
                            selectedIndicatorRunnable,
                            resources.getInteger(CoreR.integer.scroll_arrow_delay).toLong()
                        )
                    } else {
                        handler.removeCallbacks(selectedIndicatorRunnable)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The divider appears once the first row has scrolled away, and the arrow
                    // hides during scrolling. Batching stays on until scrollToSelectedMatch turns
                    // it off.
                    divider.visibility = if (bindingBonusSections.findFirstVisibleItemPosition() > 0) View.VISIBLE else View.GONE
                    fab.hide()

                    matchListAdapter.setBatchingEnabled(true)
                }
            })
            chipGroup.setOnCheckedChangeListener { group, checkedId ->
                onSeasonGroupChecked(checkedId)
            }
            // The arrow sends an up or down event and scrolls to the target.
            fab.setOnClickListener(::onArrowClick)

            adapterDialogMenu.loadSeasons()

            // Errors from the bus are ignored; the disposer is kept so onDestroyView can end this
            // subscription.
            val subscription = EventBus.observe().subscribe(
                { handleAction(it) },
                { }
            )
            disposeEvents = { subscription.dispose() }
        }
    }

    private fun onAppBarOffsetChanged(verticalOffset: Int) {
        // Collapsed when the offset's magnitude equals the full scroll range. Example: a range of
        // 300 and an offset of -300 give true.
        appCollapsed = kotlin.math.abs(verticalOffset) == viewBinding.appBar.totalScrollRange
    }

    private fun onRefresh() {
        trackEvent2(AnalyticsEvent.PTR.defaultParams())
        refreshMatches()
    }

    private fun getSeasonTags(): List<String> {
        // Needs a season selected in the spinner; the cast takes the spinner's current item.
        val tag: StatisticTeamSeasonModel = selectedSeason
        return tag.seasons.map { it.id }
    }

    override fun trackEvent2(event: Map<String, Any>) {
        // Every tracked event carries the schedule route built from the current screen name.
        analytics.trackEvent(event, getAnalyticsParams())
    }

    override fun getAnalyticsParams(): Map<String, Any> = DeepLinkRoute.SCHEDULE.buildPath(screenName)

    override fun showDialog(type: NotificationType) {
        // Only sets the flag, so the notification row appears the next time buildListItems runs.
        setupWebSockets = true
    }

    override fun showMatchEvent(matchId: String, event: EventEntity) {
        val rawValue = event.value

        val models = matchListAdapter.items.filterIsInstance<MatchItem>()
        // A socket event of the NEXT match promotes it to LIVE.
        models.find { it.status == MatchStatus.NEXT && it.id == matchId }?.status = MatchStatus.LIVE

        // The two when blocks are independent, so a value that is both a time entity and a score
        // pair is handled by both.
        when (rawValue) {
            is MatchTimeEntity -> {
                matchListAdapter.applyEvent(matchId, rawValue)
                // A missing minute is posted as zero.
                EventBus.post(TimeEvent(matchId, rawValue.matchTime.intOrZero()))
                if (rawValue is ScoreChangeEntity) {
                    matchListAdapter.findMatch(matchId)?.let { model ->
                        model.currentTime = rawValue.matchTime.toString()
                        // A ScoreEvent is posted only when both the home and the away side exist.
                        applyIfBothNonNull(model.home, model.away) { home, away ->
                            EventBus.post(
                                ScoreEvent(
                                    matchId,
                                    home.score,
                                    away.score
                                )
                            )
                        }
                    }
                }
            }
        }
        when(rawValue){
            is ScorePairEntity -> {
                matchListAdapter.setResult(matchId, rawValue.homeScore, rawValue.awayScore)
            }
        }
    }

    private fun handleAction(action: Any?) {
        // Shown, the tab follows its live matches over its own sockets, which count each goal; the bus's
        // scores (the news teaser's, the match screen's) keep it current while it is not.
        if (isResumed) return
        // Time events update the status text; regular score events update the scores, and penalty
        // events replace them.
        when (action) {
            is MatchListTimeEvent -> {
                matchListAdapter.updateStatusText(action.matchId, action.time)
            }

            is MatchListScoreEvent -> {
                matchListAdapter.updateScores(action.matchId, action.homeScore, action.awayScore)
            }

            is MatchListPenaltyScoreEvent -> {
                matchListAdapter.replaceScores(action.matchId, action.homeScore, action.awayScore)
            }
        }
    }

    override fun setProgressVisible(visible: Boolean) = setRefreshing(visible)

    override fun setRefreshing(state: Boolean) {
        with(viewBinding) {
            // Loading hides the list and shows progress; the swipe spinner is stopped in both
            // cases.
            chipsRecycler.visibility = if(!state) View.VISIBLE else View.GONE
            progress.visibility = if(state) View.VISIBLE else View.GONE
            swipeRefresh.isRefreshing = false
        }
    }

    private fun showEmptyState() {
        // Removing the chips makes the next showMatchesByTeamSeasons take the first-load path and
        // rebuild them for the new season.
        viewBinding.chipGroup.removeAllViews()
        viewBinding.divider.visibility = View.GONE
        setRefreshing(true)
        adapterMenu.loadMatchesByTeamSeasons(getSeasonTags())
    }

    private fun refreshMatches() {
        // With seasons loaded, the matches are reloaded and the existing chips are kept; otherwise
        // the seasons are loaded first.
        if (viewBinding.spinner.adapter.count > 0) {
            adapterMenu.loadMatchesByTeamSeasons(getSeasonTags())
        } else adapterDialogMenu.loadSeasons()
    }

    override fun getStartupTasks(): List<Module> {
        // Koin modules this screen needs before its injected fields are used.
        return listOf(
            seasonModule,
            seasonDataModule,
            seasonKoinModule,
            matchListModule,
            notificationModule,
            bettingModule
        )
    }

    override fun getLayoutRes() = R.layout.fragment_match_list

    private fun bindSeasonChip(chip: Chip, tournament: LightTournamentSeasonModel) {
        // Only a checked chip filters the list; unchecking is ignored in onSeasonChipChecked.
        chip.setOnCheckedChangeListener { group: CompoundButton, e: Boolean ->
            onSeasonChipChecked(tournament, group, e)
        }
    }

    private fun onArrowClick(view: View) {
        // isBeforeFirstVisible on the target picks the up event; otherwise the down event is sent.
        if (bindingBonusSections.isBeforeFirstVisible(nextIndexToScroll)) {
            trackEvent2(AnalyticsEvent.NAVIGATION_UP.defaultParams())
        } else trackEvent2(AnalyticsEvent.NAVIGATION_DOWN.defaultParams())
        scrollToSelectedMatch()
    }

    private fun scrollToSelectedMatch() {
        // With no target there is nothing to scroll to; batching is turned off before the
        // programmatic scroll.
        if (nextIndexToScroll == -1) return
        matchListAdapter.setBatchingEnabled(false)
        if (!viewBinding.chipsRecycler.canScrollVertically(1)) {
            viewBinding.chipsRecycler.startNestedScroll(2, 1)
        }
        // The offset centres the row. Example: recycler 1000, row 200 and range 300 give 400 when
        // collapsed and 100 when expanded.
        nextView.smoothScrollWithResourceMargin(
            bindingBonusSections,
            nextIndexToScroll,
            if (appCollapsed) {
                computeScrollOffset()
            } else computeScrollOffset() - viewBinding.appBar.totalScrollRange
        )
    }

    private fun computeScrollOffset(): Int = (viewBinding.chipsRecycler.height - nextView.measuredHeight) / 2

    private fun onSeasonGroupChecked(checkedId: Int) {
        // -1 means nothing is checked, so the last chip is checked again and the group always
        // keeps a selection.
        if (checkedId == -1) viewBinding.chipGroup.check(filterChip) else filterChip = checkedId
    }

    private fun onSeasonChipChecked(tournament: LightTournamentSeasonModel, group: CompoundButton, e: Boolean) {
        if (e) {
            // Names the screen after the tournament id and shows only that tournament's matches.
            screenName = tournament.id
            applyMatches(allMatches.filter { it.tournament?.id == tournament.id })
            matchListAdapter.markAllPending()
        }
    }

    private fun showInitialMatches(models: List<MatchItem>) {
        // The All chip is added first and checked, so its listener shows every match before the
        // tournament chips are added.
        val button = createAllChip()
        button.isChecked = true
        showTournaments(models)
        // Posted so the chip row scrolls to its start edge, right in RTL and left otherwise, after
        // layout.
        viewBinding.chipsScroll.post {
            viewBinding.chipsScroll.fullScroll(if (isRtl()) View.FOCUS_RIGHT else View.FOCUS_LEFT)
        }
    }

    private fun showTournaments(tournaments: List<MatchItem>) {
        // groupBy keeps first-appearance order, so chips follow the first match of each
        // tournament; matches without a tournament get no chip.
        val grouped = tournaments.groupBy { it.tournament }
        grouped.forEach { (filter, _) ->
            filter ?: return@forEach
            val chip = createChip(filter)
            viewBinding.chipGroup.addView(chip)
        }
    }

    private fun addMatchItem(items: ArrayList<Any>, item: MatchItem) {
        // Rows taken here show betting; both paths mark the item prepared.
        item.isBettingVisible = true
        item.isPrepared = true
        items.add(item)
    }

    private fun createAllChip(): Chip {
        val all = getString(R.string.match_list_all)
        val button = createChip("all", all)
        // The All chip has tag "all" and its own listener instead of bindSeasonChip.
        button.setOnCheckedChangeListener(::onAllChipChecked)
        viewBinding.chipGroup.addView(button)
        return button
    }

    private fun onAllChipChecked(button: CompoundButton, e: Boolean) {
        if (e) {
            applyMatches(allMatches)
            // The screen name combines "all_" with the selected season's name.
            screenName = "all_" + selectedSeason.name.slashToDash()
            matchListAdapter.markAllPending()
        }
    }

    private fun setMatches(matches: List<MatchItem>) {
        // Replaces the matches rather than appending, so a reload never duplicates matches.
        allMatches.clear()
        allMatches.addAll(matches)
    }

    private fun setLoadError(error: Throwable?) {
        cacheView = error
    }

    private fun applyMatches(matches: List<MatchItem>) {
        clearNextMarker()
        // The target is reset before building the list so that buildListItems can choose it again;
        // a target at row 0 skips the auto-scroll.
        matchListAdapter.clearItems()
        matchListAdapter.items = buildListItems(matches)

        if (nextIndexToScroll != 0) {
            scrollToSelectedMatch()
        }
    }

    private fun clearNextMarker() {
        nextIndexToScroll = -1
        // Turns the old NEXT match back to NOT_STARTED so that a new pass can choose a different
        // match.
        allMatches.find { it.status == MatchStatus.NEXT }?.status = MatchStatus.NOT_STARTED
    }

    private fun createChip(tournament: LightTournamentSeasonModel): Chip {
        val chip = createChip(tournament.id, tournament.name)
        bindSeasonChip(chip, tournament)
        return chip
    }

    private fun createChip(id: String, title: String): Chip {
        // Inflated without a parent; the tag holds the tournament id or "all".
        val chip = layoutInflater.inflate(R.layout.item_season_chip, null) as Chip
        chip.text = title
        chip.tag = id
        return chip
    }

    /**
     * Whether buildListItems adds the system-notification row; showDialog sets it, and opening or
     * closing the row clears it.
     */
    private var setupWebSockets = false

    /**
     * Disposes the EventBus subscription; set in onViewCreated and cleared in onDestroyView.
     */
    private var disposeEvents: (() -> Unit)? = null

    private fun openMatchCenter(item: MatchItem) {
        // The tournament and team ids may be null when the match lacks them; all four go to the
        // intent factory as they are.
        val id = item.id
        val tournamentId = item.tournament?.id
        val homeTeamId = item.home?.team?.id
        val awayTeamId = item.away?.team?.id
        startActivity(
            matchComparator.getFullscreenIntent(
                id, tournamentId, homeTeamId, awayTeamId
            )
        )
    }

    private val selectedSeason: StatisticTeamSeasonModel
        get() = viewBinding.spinner.selectedItem as StatisticTeamSeasonModel

    private fun setNotificationPending(boolean: Boolean) {
        setupWebSockets = boolean
    }
}
