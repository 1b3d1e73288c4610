/*
 * Shows a match's summary tab as one RecyclerView list that is rebuilt from a MatchDetails
 * snapshot. MatchPresenter loads the match and a betting ad and calls back into showSummary, where
 * buildSummary turns the snapshot into ordered rows for MatchSummaryAdapter. Live events, odds
 * polls and chat socket messages change the stored matchData in place, then either rebuild the
 * list or patch a single row. The lifecycle and tab-visibility callbacks stop and restart the
 * presenter's polling, the MatchTimer binding and the chat socket, and the adapter's callbacks
 * send clicks to analytics, navigation and MatchTimer.openUrl.
 */
package etalon.sports.ru.match.item.summary

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.chat.presenter.ChatObserverPresenter
import app.chat.presenter.ChatView
import chatdata.ChatEntity as ChatEvent
import app.chat.model.ChatEvent as ChatEntity
import app.match.event.MatchPenaltyScoreEvent
import app.match.event.MatchScoreEvent
import app.match.event.MatchTimeEvent
import browser.MatchTimer
import app.ui.callback.ErrorCallback
import etalon.sports.ru.ObjectType
import etalon.sports.ru.ads.BettingAdKind
import etalon.sports.ru.ads.betting.CustomAdNativeModel as BettingAd
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.chat.presentation.screen.chat.toEvent
import etalon.sports.ru.chat.presentation.screen.chat.withValue
import etalon.sports.ru.chat.presentation.screen.chat.withValues
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.base.ui.navigation.ChatNavigationView
import etalon.sports.ru.base.ui.navigation.NavigationPresenter
import etalon.sports.ru.base.ui.navigation.navigationModule
import etalon.sports.ru.betting.module.bettingModule
import etalon.sports.ru.cache.CacheModel
import etalon.sports.ru.chat.presentation.screen.socet.ChatSocketObserver
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.extension.safeLet
import etalon.sports.ru.extension.toMatchTime
import etalon.sports.ru.match.MatchPresenter
import etalon.sports.ru.match.MatchView
import etalon.sports.ru.match.R
import etalon.sports.ru.match.ShotOutcome
import etalon.sports.ru.match.databinding.FragmentMatchSummaryBinding
import app.match.events.PeriodScoreEntity as EventBreakEntity
import app.match.events.PlayerEventEntity as EventCommonValueEntity
import app.match.events.PenaltyShootoutEntity as EventPenaltyShootoutEntity
import app.match.events.PeriodEntity as EventPeriodEntity
import app.match.events.ScorePairEntity as EventPeriodScoreEntity
import app.match.events.RedCardEntity as EventRedCardEntity
import app.match.events.ScoreChangeEntity as EventScoreChangeEntity
import app.match.events.SubstitutionEntity as EventSubstitutionEntity
import app.match.events.YellowCardEntity as EventYellowRedCardEntity
import app.match.events.MatchTimeEntity
import app.match.events.EventEntity as PlayerEventEntity
import etalon.sports.ru.match.item.MatchEventListener
import etalon.sports.ru.match.item.statistic.MatchStatisticModel
import etalon.sports.ru.match.module.matchDataModule
import etalon.sports.ru.match.module.matchModule
import etalon.sports.ru.match.other.LiveMatchChecker
import etalon.sports.ru.match.other.toTeaserMessage
import etalon.sports.ru.match.other.updateChatMessage
import etalon.sports.ru.other.EventBus
import etalon.sports.ru.user.module.userModule
import etalon.sports.ru.user.module.coreModule
import matchmodel.ChatMessage
import matchmodel.MatchDetails
import summary.TeamStatistic
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import app.match.enums.PeriodType
import matches.TourQuery
import status.MatchStatus
import teaser.BettingTeaserModel
import teaser.BonusModel
import teaser.BookmakerModel
import teaser.OddsModel
import tour.TourMatch
import uikit.R as UiKitR
import zeroview.ZeroViewHolder
import kotlin.math.abs

/**
 * Implements ChatView, MatchView and ChatNavigationView so the presenters injected with
 * parametersOf(this) can call back into it. matchData is the one mutable state that all of those
 * callbacks share.
 */
class MatchSummaryFragment :
    BaseFragment(),
    ChatView,
    MatchView,
    ChatNavigationView {

    companion object {
        /**
         * Each argument goes into the bundle under the key that the matching lazy property below
         * reads back. The match id is required, because matchId casts the stored value to a
         * non-null String.
         */
        fun newInstance(
            matchId: String,
            pushOpen: Boolean,
            seasonId: String?,
            homeTeamId: String?,
            awayTeamId: String?,
            body: String?,
        ): MatchSummaryFragment = MatchSummaryFragment().apply {
            arguments = Bundle().apply {
                putString("id", matchId)
                putString("season_id", seasonId)
                putString("home_team_id", homeTeamId)
                putString("away_team_id", awayTeamId)
                putBoolean("push", pushOpen)
                putString("body", body)
            }
        }
    }

    override fun getLayoutRes(): Int =
        R.layout.fragment_match_summary
    /**
     * Assigned only in onViewCreated. Every showSummary call reaches showError and then
     * zeroViewHolder, so presenter callbacks must not arrive before the view is created, or the
     * lateinit access throws.
     */
    private lateinit var zeroViewHolder: ZeroViewHolder
    /**
     * Binds to the view the fragment has already inflated (requireView), so it is usable only
     * while that view exists.
     */
    private val viewBinding: FragmentMatchSummaryBinding by viewBinding<Fragment, FragmentMatchSummaryBinding> { fragment: Fragment ->
        FragmentMatchSummaryBinding.bind(fragment.requireView())
    }
    /**
     * Koin resolves this lazily on first access and passes the fragment as the factory parameter.
     * matchPresenter and chatStore use the same pattern.
     */
    private val navigator: NavigationPresenter by inject { parametersOf(this) }
    private val matchPresenter: MatchPresenter by inject { parametersOf(this) }
    /**
     * Casting to String makes a missing "id" argument throw on first access, not yield null.
     */
    private val matchId by lazy { arguments?.getString("id") as String }
    private val seasonId by lazy { arguments?.getString("season_id") }
    private val homeTeamId by lazy { arguments?.getString("home_team_id") }
    private val awayTeamId by lazy { arguments?.getString("away_team_id") }
    /**
     * A getter, so it is recomputed on every read. When the home id equals the fixed tag, it
     * returns the away id, and otherwise the home id. For example, home "borussia_dortmund" and
     * away "x" gives "x". Only the SEE_FULL_TABLE action uses it.
     */
    private val focusTeamId get() = if (homeTeamId == "borussia_dortmund") awayTeamId else homeTeamId
    /**
     * getBoolean already returns false for a missing key. The elvis only covers a null arguments
     * bundle.
     */
    private val pushOpen by lazy { arguments?.getBoolean("push") ?: false }
    private val body by lazy { arguments?.getString("body") ?: "" }
    /**
     * Stays null until the first non-null showSummary. Every live-update path either returns early
     * or treats the first arrival as a full load while it is null.
     */
    private var matchData: MatchDetails? = null
    private val chatStore: ChatObserverPresenter by inject { parametersOf(this) }
    /**
     * Wraps chatStore. It is registered as a lifecycle observer at the end of onViewCreated, and
     * is also connected and subscribed by hand in the visibility and load callbacks.
     */
    private val chatSocketObserver by lazy { ChatSocketObserver(chatStore) }
    /**
     * Set only when the host activity implements MatchEventListener. Without one, SEE_FULL_STATS
     * does nothing.
     */
    private var summaryListener: MatchEventListener? = null
    /**
     * Created on first use with the fragment's context, so its first access must happen while
     * attached. onResume binds it, onPause unbinds it, and the betting callbacks open links
     * through it.
     */
    private val matchTimer: MatchTimer by lazy {
        MatchTimer(requireContext()).apply {
            setToolbarColor(ContextCompat.getColor(requireContext(), UiKitR.color.primary))
        }
    }

    /**
     * Persisted under "home_tournament_id". isStandingsVisible compares it with seasonId to decide
     * whether the standings block is shown.
     */
    private var homeTournamentId: String by preferences.stringProperty("home_tournament_id", "")
    private val router: ScreenIntentFactory by inject()

    /**
     * The callbacks are passed by position, so their order must match the adapter constructor's
     * parameters. The first one is a no-op.
     */
    private val adapter: MatchSummaryAdapter by lazy {
        MatchSummaryAdapter(
            {},
            {
                // The discuss teaser starts the chat screen as a new activity. The comment teaser
                // below instead opens the same "matchday" chat through the navigator, with a
                // title.
                trackEvent(AnalyticsEvent.TO_CHAT_TEASER_DISCUSS.toEvent())
                startActivity(router.getChatScreenIntent("matchday"))
            },
            {
                trackEvent(AnalyticsEvent.TO_CHAT_TEASER_COMMENT.toEvent())
                navigator.openChat("matchday", getString(etalon.sports.ru.chat.R.string.chat_title))
            },
            { action ->
                when (action) {
                    // Only these three actions are handled. Any other MatchSummaryAction is
                    // ignored.
                    MatchSummaryAction.SEE_FULL_STATS -> summaryListener?.onEventClick()
                    // Passes focusTeamId, so the id sent here is the team other than the fixed tag
                    // whenever the home team carries it.
                    MatchSummaryAction.SEE_FULL_TABLE -> startActivity(router.getPhotoIntent(focusTeamId, matchId))
                    MatchSummaryAction.SEE_ALL_MATCHES -> startActivity(router.getTournamentIntent(matchId))
                    else -> {}
                }
            },
            { text -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withValue(text)) },
            { tournament -> startActivity(router.getSearchResultIntent(tournament?.id ?: "")) },
            { trackEvent(AnalyticsEvent.HEAD_TO_HEAD_SHOW.withValue("start")) },
            { trackEvent(AnalyticsEvent.HEAD_TO_HEAD_SHOW.withValue("full")) },
            { url, matchStatus ->
                when (matchStatus) {
                    // The click label depends on status: LIVE gives "live", the three upcoming
                    // states give "regular", and finished, cancelled or unknown give "mock". Any
                    // other status sends nothing, but the link below still opens.
                    MatchStatus.LIVE -> trackEvent(AnalyticsEvent.BETTING_CLICK.withValues("live", url))
                    MatchStatus.NEXT, MatchStatus.NOT_STARTED, MatchStatus.POSTPONED ->
                        trackEvent(AnalyticsEvent.BETTING_CLICK.withValues("regular", url))
                    MatchStatus.RESULT, MatchStatus.CANCELLED, MatchStatus.UNKNOWN ->
                        trackEvent(AnalyticsEvent.BETTING_CLICK.withValues("mock", url))
                    else -> {}
                }
                // Runs after tracking for every status, so the link opens even when no event was
                // sent.
                matchTimer.openUrl(url)
            },
            { matchStatus, type ->
                if (type == BettingAdKind.BETTING_ODDS) {
                    // Only the BETTING_ODDS kind uses the same status-to-label mapping as clicks.
                    // BET_AND_WATCH always sends a fixed label, and any other kind sends nothing.
                    when (matchStatus) {
                        MatchStatus.LIVE -> trackEvent(AnalyticsEvent.BETTING_SHOW.withValue("live"))
                        MatchStatus.NEXT, MatchStatus.NOT_STARTED, MatchStatus.POSTPONED ->
                            trackEvent(AnalyticsEvent.BETTING_SHOW.withValue("regular"))
                        MatchStatus.RESULT, MatchStatus.CANCELLED, MatchStatus.UNKNOWN ->
                            trackEvent(AnalyticsEvent.BETTING_SHOW.withValue("mock"))
                        else -> {}
                    }
                } else if (type == BettingAdKind.BET_AND_WATCH) {
                    trackEvent(AnalyticsEvent.BETTING_SHOW.withValue("bet_and_watch"))
                }
            },
            { url ->
                trackEvent(AnalyticsEvent.BETTING_CLICK.withValues("bet_and_watch", url))
                // Bet-and-watch clicks always use the fixed label and skip the status mapping.
                matchTimer.openUrl(url)
            },
        )
    }

    /**
     * The Koin modules this screen asks BaseFragment to load before the injected presenters and
     * router are resolved.
     */
    override fun getStartupTasks(): List<Module> = listOf(
        matchModule,
        matchDataModule,
        userModule,
        coreModule,
        bettingModule,
        navigationModule,
    )

    /**
     * Built from the deep-link route for this match id. trackEvent attaches it to every analytics
     * event.
     */
    override fun getAnalyticsParams(): Map<String, Any> = DeepLinkRoute.MATCH_SUMMARY.buildPath(matchId)

    /**
     * The zero view is hidden first, even when error is non-null. A null matchData leaves the
     * current list untouched. Otherwise the snapshot is stored and the whole list is rebuilt and
     * replaced, and the matchday chat is subscribed on every successful call.
     */
    override fun showSummary(matchData: MatchDetails?, error: Throwable?) {
        showError(false, error)
        if (matchData != null) {
            this.matchData = matchData
            val list = buildSummary(matchData, error)
            adapter.items = list
            // A full notify is needed because the list object itself is replaced. The recycler has
            // no item animator, so no change animation plays.
            adapter.notifyDataSetChanged()
            chatSocketObserver.subscribeMatchday()
        }
    }

    /** The odds poll's match, as first stored: only its odds join the shown match, which the live events move on. */
    override fun showMatch(match: MatchDetails) {
        val shown = matchData ?: return showSummary(match, null)
        // shown is changed in place and passed on, so matchData keeps pointing at the same object
        // and the live-event changes made earlier stay.
        shown.match.bettings = match.match.bettings
        showSummary(shown, null)
    }

    override fun navigateToChat(chatId: String, title: String) {
        // The title is not used; only the chat id reaches the intent.
        startActivity(router.getChatScreenIntent(chatId))
    }

    override fun navigateToComment(chatId: String, title: String) {
        // The comment screen is opened for an object of type CHAT, keyed by the chat id.
        startActivity(router.getCommentScreenIntent(ObjectType.CHAT, chatId, title))
    }

    override fun showMessage(chat: ChatEntity) {
        // Messages are handed to the UI thread. If the fragment has no activity at that moment,
        // the message is dropped.
        activity?.runOnUiThread {
            processChatEvent(chat)
        }
    }

    private fun processChatEvent(chat: ChatEntity) {
        val payload = chat.payload
        // Only payloads of type ChatEvent are handled. The teaser list is replaced by that single
        // message so the next rebuild shows it, and updateChatMessage patches the current adapter
        // right away.
        if (payload is ChatEvent) {
            val matchDataVal = matchData
            if (matchDataVal != null) {
                matchDataVal.chatMessages = listOf(payload.toTeaserMessage())
            }
            updateChatMessage(adapter, payload)
        }
    }

    /**
     * Attaches the ad to the first teaser row already in the adapter. If the list has no teaser
     * yet (no load, or a match without a tournament), the ad is dropped. The ad is kept only on
     * that row object, not in matchData.
     */
    override fun showBettingAd(ad: BettingAd) {
        val adapter = adapter
        val teaser = adapter.items?.firstOrNull { it is MatchSummaryTeaserModel }
        if (teaser is MatchSummaryTeaserModel) {
            teaser.ad = ad
            // notifyItemChanged redraws only the teaser row, not the whole list.
            adapter.notifyItemChanged(adapter.items.indexOf(teaser))
        }
    }

    /**
     * Undoes what onHidden started: the unsubscribe runs only when data is loaded, which mirrors
     * the subscribe in showSummary and onHidden. After that, polling stops and the socket
     * disconnects.
     */
    override fun onVisible() {
        if (matchData != null) chatSocketObserver.unsubscribeMatchday()
        matchPresenter.stopUpdates()
        chatSocketObserver.disconnect()
    }

    /**
     * The socket reconnects every time. Polling restarts only when LiveMatchChecker accepts the
     * start time, and both polling and chat subscription need loaded data. Such a match is loaded
     * again as it stands now (what happened while the page was left too), and the load follows its
     * live events again (onVisible stopped them).
     */
    override fun onHidden() {
        applyVisibilityState()
        chatSocketObserver.connect()
        val matchDataVal = matchData
        if (matchDataVal != null) {
            // Both the reload and the update loop are skipped for a match that LiveMatchChecker
            // rejects. The chat subscription below still runs.
            if (LiveMatchChecker.shouldRefresh(matchDataVal.match.startTime)) {
                reloadMatch()
                matchPresenter.startUpdates(matchDataVal.id)
            }
            chatSocketObserver.subscribeMatchday()
        }
    }

    /** The tab has come into view (onHidden, in the main screen's naming): it counts as a screen view. */
    private fun applyVisibilityState() = trackScreenView()

    /**
     * Captures the host as summaryListener only if it implements MatchEventListener. Nothing in
     * this class clears it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MatchEventListener) {
            summaryListener = context
        }
    }

    /**
     * The presenter view and the navigator are released before super.onDestroy runs.
     */
    override fun onDestroy() {
        matchPresenter.detachView()
        navigator.dispose()
        super.onDestroy()
    }

    /**
     * Pausing always stops the presenter's updates. onResume restarts them only when a match has
     * been loaded.
     */
    override fun onPause() {
        super.onPause()
        matchTimer.unbind()
        matchPresenter.stopUpdates()
    }

    /**
     * On the first resume matchData is still null, so no updates restart. The initial load comes
     * from onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        matchTimer.bind()
        val matchDataVal = matchData
        if (matchDataVal != null) {
            matchPresenter.resumeUpdates(matchDataVal.id, matchDataVal.match.startTime)
        }
    }

    /**
     * The zero view holder is created before startMatchLoad, because the presenter's answer
     * reaches showError. The progress view is shown before loading starts, and the socket observer
     * is added last.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        // Runs on every view creation when the push flag is set, and passes the push body along
        // with the match id.
        if (pushOpen) {
            trackEvent(
                AnalyticsEvent.PUSH_OPEN.withParams("match", matchId, body),
            )
        }
        // Retry in the zero view repeats the full initial load, match plus betting ad. The second
        // callback reports the error text to analytics.
        zeroViewHolder =
            ZeroViewHolder(
                binding.zeroView.root,
                { startMatchLoad() },
                { text ->
                    trackEvent(
                        AnalyticsEvent.ERROR_NOTIFY_US.withValue(text),
                    )
                },
            )
        binding.swipeRefresh.apply {
            setColorSchemeColors(
                ContextCompat.getColor(activity as Context, UiKitR.color.primary),
            )
            setOnRefreshListener { onPullToRefresh() }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            // With no animator, the full-list notify and the single-row notify redraw items in
            // place.
            itemAnimator = null
            this.adapter = this@MatchSummaryFragment.adapter
        }
        binding.progress.isVisible = true
        startMatchLoad()
        lifecycle.addObserver(chatSocketObserver)
    }

    /**
     * Pull-to-refresh reloads only the match; the betting ad is not requested again.
     */
    private fun onPullToRefresh() {
        trackEvent(AnalyticsEvent.PTR.toEvent())
        reloadMatch()
    }

    /**
     * Used both for the initial load and for zero-view retry, so both paths also ask for the
     * betting ad.
     */
    private fun startMatchLoad() {
        matchPresenter.loadMatch(matchId, buildTourQuery())
        matchPresenter.loadBettingAd()
    }

    private fun reloadMatch() {
        matchPresenter.loadMatch(matchId, buildTourQuery())
    }

    /**
     * Returns null when seasonId is null. Otherwise the query is built through safeLet from the
     * season id and both team ids, with home first.
     */
    private fun buildTourQuery(): TourQuery? =
        seasonId?.let { id ->
            safeLet(homeTeamId, awayTeamId) { homeId, awayId ->
                TourQuery(id, listOf(homeId, awayId))
            }
        }

    /** The presenter's progress is the refresh state. */
    override fun setProgressVisible(visible: Boolean) = setRefreshing(visible)

    /**
     * The progress view follows the flag, while the swipe indicator is always cleared. After a
     * pull, only the progress view shows loading.
     */
    override fun setRefreshing(refreshing: Boolean) {
        val binding = viewBinding
        binding.progress.isVisible = refreshing
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * When fullError is false, the zero view is hidden. When it is true, the error is handled
     * twice: the first callback shows it on onError, and the second shows the no-connection state
     * on onNetworkError. Unauthorized errors, and a null error, leave the zero view as it is.
     */
    override fun showError(
        fullError: Boolean,
        error: Throwable?,
    ) {
        if (fullError) {
            if (error != null) {
                error.handleError(object : ErrorCallback {
                    override fun onError() {
                        error.message
                        zeroViewHolder.showError(error)
                    }

                    override fun onUnauthorized() {}

                    override fun onNetworkError() {}
                })
            }
            if (error != null) {
                error.handleError(object : ErrorCallback {
                    override fun onNetworkError() {
                        zeroViewHolder.showNoConnection()
                    }

                    override fun onError() {
                        error.message
                    }

                    override fun onUnauthorized() {}
                })
            }
        } else {
            zeroViewHolder.hide()
        }
    }

    /**
     * Every event is sent together with this screen's deep-link params from getAnalyticsParams.
     */
    override fun trackEvent(event: Map<String, Any>) {
        analytics.trackEvent(event, getAnalyticsParams())
    }

    /**
     * Ignored until a match is loaded. Otherwise the event is merged into matchData, scores and
     * minute are updated and broadcast, and the whole list is rebuilt.
     */
    override fun showMatchEvent(
        matchId: String,
        event: PlayerEventEntity,
    ) {
        val matchDataVal = matchData ?: return

        // The first live event of a NEXT match marks it LIVE. isUpcoming then fails, so
        // head-to-head and standings drop out on the rebuild.
        if (matchDataVal.match.status == MatchStatus.NEXT) {
            matchDataVal.match.status = MatchStatus.LIVE
        }

        val currentEvents = matchDataVal.match.events.orEmpty()
        val isScoreUpdated = updateExistingEvent(currentEvents, event)

        // New events are put at the front, so the stored list is newest first. For example, [A, B]
        // plus C becomes [C, A, B].
        if (!isScoreUpdated) {
            val newList = ArrayList<PlayerEventEntity>().apply {
                add(event)
                addAll(currentEvents)
            }

            with(matchDataVal.match) {
                events = newList
            }
        }

        // Goals and shootout kicks move the score; a shootout kick carries no minute.
        addMatchEventPayload(matchDataVal, matchId, event)
        // The minute is stored on the match as a string and posted on EventBus as a MatchTimeEvent
        // for other listeners.
        if (event.payload is MatchTimeEntity) {
            val timeEntity = event.payload as MatchTimeEntity
            val minute = timeEntity.minute
            matchDataVal.match.minute = minute.toString()
            EventBus.post(
                MatchTimeEvent(
                    matchId,
                    minute.toMatchTime(),
                ),
            )
        }
        // Rebuilds the list from the same object that was just changed.
        showSummary(matchData)
    }

    /**
     * Looks for an event with the same id where both payloads are score changes. Only the scorer
     * is copied over, and true is returned. A matching id with any other payload type returns
     * false, and the caller then adds the event again.
     */
    private fun updateExistingEvent(
        currentEvents: List<PlayerEventEntity>,
        newEvent: PlayerEventEntity,
    ): Boolean {
        for (existing in currentEvents) {
            val isSameId = existing.id == newEvent.id
            val existingPayload = existing.payload
            val newPayload = newEvent.payload
            if (!isSameId) continue
            if (existingPayload is EventScoreChangeEntity && newPayload is EventScoreChangeEntity) {
                existingPayload.scorer = newPayload.scorer
                return true
            }
        }
        return false
    }

    /**
     * A goal counts only when it has a scorer or an assistant. Any side other than "home"
     * (case-insensitive) counts as away. For example, at 1-0 an away goal posts
     * MatchScoreEvent(matchId, 1, 1). Shootout kicks change penaltyScore instead.
     */
    private fun addMatchEventPayload(
        matchData: MatchDetails,
        matchId: String,
        event2: PlayerEventEntity,
    ) {
        if (event2.payload is EventScoreChangeEntity) {
            val scoreChange = event2.payload as EventScoreChangeEntity
            if (scoreChange.scorer != null || scoreChange.assistant != null) {
                safeLet(matchData.match.home, matchData.match.away) { home, away ->
                    if ((event2.payload as EventScoreChangeEntity).side.equals("home", ignoreCase = true)) {
                        home.score = home.score + 1
                    } else {
                        away.score = away.score + 1
                    }
                    EventBus.post(MatchScoreEvent(matchId, home.score, away.score))
                }
            }
        }
        if (event2.payload is EventPenaltyShootoutEntity) {
            safeLet(matchData.match.home, matchData.match.away) { home, away ->
                val penaltyShootoutEntity = event2.payload as EventPenaltyShootoutEntity
                if (penaltyShootoutEntity.side.equals("home", ignoreCase = true)) {
                    if (isScored(event2.payload as EventPenaltyShootoutEntity)) {
                        home.penaltyScore = home.penaltyScore + 1
                    }
                } else if (isScored(event2.payload as EventPenaltyShootoutEntity)) {
                    away.penaltyScore = away.penaltyScore + 1
                }

                // Posted after every shootout kick, scored or missed. A miss reposts the unchanged
                // tallies.
                EventBus.post(MatchPenaltyScoreEvent(matchId, home.penaltyScore, away.penaltyScore))
            }
        }
    }

    /**
     * A kick counts only when its result is exactly ShotOutcome.SCORED.
     */
    private fun isScored(penaltyShootoutEntity: EventPenaltyShootoutEntity) =
        penaltyShootoutEntity.result == ShotOutcome.SCORED

    /**
     * Builds a fresh list on each call, and the order of these calls is the row order on screen. A
     * non-null error adds a CacheModel row at the top, ahead of the data.
     */
    private fun buildSummary(matchData: MatchDetails, error: Throwable?): MutableList<Any> {
        val list = ArrayList<Any>()
        if (error != null) {
            list.add(CacheModel(error))
        }
        addTeaser(list, matchData)
        addEventsTeaser(list, matchData)
        addChatTeaser(list, matchData)
        addSpace(list, matchData)
        addBettingTeaser(list, matchData)
        addMatchInfoBlock(list, matchData)
        addStandings(list, matchData)
        addOtherTour(list, matchData)
        addHeadToHead(list, matchData)
        addStatisticBlock(list, matchData)
        addLiveEvents(list, matchData)
        return list
    }

    /**
     * Uses only the first betting entry. The teaser needs the remote-config flag plus a bookmaker,
     * a market and its odds; if any is missing, no row is added.
     */
    private fun addBettingTeaser(list: MutableList<Any>, matchData: MatchDetails) {
        val bookmaker = matchData.match.bettings?.firstOrNull()?.bookmaker
        val market = matchData.match.bettings?.firstOrNull()?.market
        val odds = market?.odds
        if (RemoteConfigManager.isBettingTeaserEnabled() && bookmaker != null && odds != null && market != null) {
            val teaser = BettingTeaserModel(
                BookmakerModel(bookmaker.name, bookmaker.logo, bookmaker.url),
                OddsModel(
                    market.title,
                    BonusModel(odds.promo.title, odds.promo.text, odds.promo.url),
                    odds.link,
                    odds.homeWin,
                    odds.draw,
                    odds.awayWin,
                    odds.homeOrDraw,
                    odds.drawOrAway,
                ),
            ).apply {
                // The match status is copied onto the model so the show and click callbacks can
                // pick their analytics label.
                isVisible = true
                matchStatus = matchData.match.status
            }
            list.add(teaser.toBettingModel(bookmaker.color))
        }
    }

    /**
     * Adds a heading row followed by one model holding every red card. isLast tells the model
     * whether it closes the events teaser.
     */
    private fun addRedCards(list: MutableList<Any>, redCards: List<EventCommonValueEntity>, isLast: Boolean) {
        list.add(RedCardTeaserItem(getString(R.string.match_teaser_red_card)))
        list.add(RedCardEventModel(redCards, isLast))
    }

    /**
     * Only the first chat message is shown. processChatEvent keeps that list to a single entry.
     */
    private fun addChatTeaser(list: MutableList<Any>, matchData: MatchDetails) {
        if (matchData.chatMessages.isNotEmpty()) {
            list.add(matchData.chatMessages.first())
        }
    }

    /**
     * Always adds the same spacer row; the match data is not read.
     */
    private fun addSpace(list: MutableList<Any>, matchData: MatchDetails) {
        list.add(SummaryPlaceholder(33))
    }

    /**
     * isLast goes to whichever block comes last. With red cards, the score block is not last and
     * the red card block is. Without them, the score block is last. A match with neither goals nor
     * red cards adds nothing.
     */
    private fun addEventsTeaser(list: MutableList<Any>, matchData: MatchDetails) {
        val events = matchData.match.events
        if (events != null) {
            val redCards = getRedCardEvents(events)
            if (redCards.isNotEmpty()) {
                addScoreEvents(list, events)
                addRedCards(list, redCards, true)
            } else {
                addScoreEvents(list, events, true)
            }
        }
    }

    /**
     * Shown only for upcoming matches. Missing summary counts default to 0, and each past meeting
     * becomes one row, in the order received.
     */
    private fun addHeadToHead(list: MutableList<Any>, matchData: MatchDetails) {
        if (isHeadToHeadVisible(matchData)) {
            val homeWins = matchData.match.headToHead?.summary?.homeWins ?: 0
            val awayWins = matchData.match.headToHead?.summary?.awayWins ?: 0
            val draws = matchData.match.headToHead?.summary?.draws ?: 0
            val total = matchData.match.headToHead?.summary?.total ?: 0
            list.add(
                HeadToHeadTotalStatModel(
                    total,
                    homeWins,
                    draws,
                    awayWins,
                    matchData.match.home?.team,
                    matchData.match.away?.team,
                ),
            )
            matchData.match.lastMeetings?.matches?.forEach { meeting ->
                list.add(
                    HeadToHeadListModel(
                        meeting.home?.score ?: 0,
                        meeting.home?.penaltyScore ?: 0,
                        meeting.away?.score ?: 0,
                        meeting.away?.penaltyScore ?: 0,
                        meeting.tournament?.info?.name ?: "",
                        meeting.home?.team,
                        meeting.away?.team,
                    ),
                )
            }
            // marks the last meeting of the list
            (list.lastOrNull { it is HeadToHeadListModel } as HeadToHeadListModel?)?.isLast = true
        }
    }

    /**
     * The referee is the first one whose type is "main", or null when there is none. Missing
     * tournament and stadium names become empty strings.
     */
    private fun addMatchInfo(list: MutableList<Any>, matchData: MatchDetails) {
        val tournamentName = matchData.match.tournament?.info?.name ?: ""
        val stadiumName = matchData.match.stadium?.name ?: ""
        val mainReferee = matchData.match.referees?.firstOrNull { it.type == "main" }?.name
        list.add(MatchSummaryInfoModel(tournamentName, stadiumName, mainReferee))
    }

    private fun addMatchInfoBlock(list: MutableList<Any>, matchData: MatchDetails) {
        list.add(HeaderItem(getString(R.string.match_info)))
        addMatchInfo(list, matchData)
    }

    /**
     * Shootout kicks are taken out, sorted by time and gathered into one model. Scorerless goals
     * and awaiting-penalties breaks are dropped. The remaining payloads keep the stored order,
     * newest first, and are filled in with scores and team logos before they become rows.
     */
    private fun addLiveEvents(list: MutableList<Any>, matchData: MatchDetails) {
        val events = matchData.match.events
        if (!events.isNullOrEmpty()) {
            list.add(HeaderItem(getString(R.string.match_live)))
            val penaltyShootout = MatchSummaryLivePenaltyShootoutModel()
            events.filter { isPenaltyShootout(it) }
                .sortedBy { it.time }
                .map { it.payload as EventPenaltyShootoutEntity }
                .forEach { penaltyShootout.penaltyShootoutList.add(it) }
            val liveEvents = events
                .filterNot { isPenaltyShootout(it) || isEmptyScoreChange(it) || isAwaitingPenalties(it) }
                .mapNotNullTo(ArrayList<Any>()) { event ->
                    val payload = event.payload
                    // Every period-score row gets the match's current totals, not per-period
                    // values. If either side has a positive penalty score, the penalty tallies are
                    // used instead. For example, 2-2 with penalties 4-3 shows 4-3.
                    when (payload) {
                        is EventPeriodScoreEntity -> safeLet(matchData.match.home, matchData.match.away) { home, away ->
                            if (home.penaltyScore <= 0 && away.penaltyScore <= 0) {
                                payload.homeScore = home.score
                                payload.awayScore = away.score
                            } else {
                                payload.homeScore = home.penaltyScore
                                payload.awayScore = away.penaltyScore
                            }
                        }
                        is EventScoreChangeEntity -> {
                            // When the home team carries the fixed tag, home goals are marked as
                            // favorite. Otherwise every away goal is marked, whatever the away
                            // team's tag.
                            if (matchData.match.home?.team?.tag == "borussia_dortmund") {
                                payload.isFavoriteTeam = payload.side == "home"
                            } else {
                                payload.isFavoriteTeam = payload.side == "away"
                            }
                            // Any side other than "home", compared case-insensitively, gets the
                            // away team's logo. The two branches below follow the same rule.
                            if ("home".equals(payload.side, ignoreCase = true)) {
                                payload.teamLogo = matchData.match.home?.team?.logo
                            } else {
                                payload.teamLogo = matchData.match.away?.team?.logo
                            }
                        }
                        is EventCommonValueEntity -> {
                            if ("home".equals(payload.side, ignoreCase = true)) {
                                payload.teamLogo = matchData.match.home?.team?.logo
                            } else {
                                payload.teamLogo = matchData.match.away?.team?.logo
                            }
                        }
                        is EventSubstitutionEntity -> {
                            if ("home".equals(payload.side, ignoreCase = true)) {
                                payload.teamLogo = matchData.match.home?.team?.logo
                            } else {
                                payload.teamLogo = matchData.match.away?.team?.logo
                            }
                        }
                    }
                    payload
                }
            // the shootout block goes in place of the last penalties period event
            val penaltiesIndex = liveEvents.indexOfLast {
                it is EventPeriodEntity && it.periodType == PeriodType.PENALTIES
            }
            if (penaltiesIndex != -1) {
                liveEvents.add(penaltiesIndex, penaltyShootout)
            }
            list.addAll(liveEvents)
        }
    }

    /**
     * Scorerless goals are removed, and the rest are sorted by time, oldest first. If no goals
     * remain, no row is added.
     */
    private fun addScoreEvents(list: MutableList<Any>, events: List<PlayerEventEntity>, isLast: Boolean = false) {
        if (events.isNotEmpty()) {
            val scoreEvents = getScoreEvents(events.filterNot { isEmptyScoreChange(it) })
            if (scoreEvents.isNotEmpty()) {
                list.add(ScoreEventModel(scoreEvents, isLast))
            }
        }
    }

    /**
     * Shown only when seasonId equals the stored home tournament id and the match is upcoming. It
     * needs at least one standings table with at least one row, and shows only its first and last
     * rows.
     */
    private fun addStandings(list: MutableList<Any>, matchData: MatchDetails) {
        if (isStandingsVisible(matchData)) {
            list.add(HeaderItem(getString(R.string.summary_standing)))
            list.add(StandingsHeaderModel())
            list.add(matchData.standings.first().table.rows.first())
            list.add(matchData.standings.first().table.rows.last())
            list.add(
                MatchSummaryActionModel(
                    getString(R.string.summary_standing_see_full_table),
                    MatchSummaryAction.SEE_FULL_TABLE,
                ),
            )
        }
    }

    /**
     * Total shots add off-target and on-target shots, so 5 off plus 3 on gives 8. isHomeFavorite
     * is true only when the home team carries the fixed tag.
     */
    private fun addStatistic(
        list: MutableList<Any>,
        matchData: MatchDetails,
        home: TeamStatistic,
        away: TeamStatistic,
    ) {
        val isHomeFavorite = matchData.match.home?.team?.tag == "borussia_dortmund"
        list.add(
            MatchStatisticModel(
                getString(R.string.match_statistic_possession),
                home.possession,
                away.possession,
                isHomeFavorite,
                true,
            ),
        )
        list.add(
            MatchStatisticModel(
                getString(R.string.match_statistic_total_shots),
                home.shotsOffTarget + home.shotsOnTarget,
                away.shotsOffTarget + away.shotsOnTarget,
                isHomeFavorite,
            ),
        )
        list.add(
            MatchStatisticModel(
                getString(R.string.match_statistic_shots_on_target),
                home.shotsOnTarget,
                away.shotsOnTarget,
                isHomeFavorite,
                isLast = true,
            ),
        )
    }

    /**
     * The whole block, header and link included, is added only when both teams have statistics.
     */
    private fun addStatisticBlock(list: MutableList<Any>, matchData: MatchDetails) {
        safeLet(matchData.match.home?.statistic, matchData.match.away?.statistic) { home, away ->
            list.add(HeaderItem(getString(R.string.match_statistic)))
            addStatistic(list, matchData, home, away)
            list.add(
                MatchSummaryActionModel(
                    getString(R.string.match_statistic_see_full_stats),
                    MatchSummaryAction.SEE_FULL_STATS,
                ),
            )
        }
    }

    /**
     * A teaser row is added only when the match has a tournament, and showBettingAd can attach an
     * ad only to this row.
     */
    private fun addTeaser(list: MutableList<Any>, matchData: MatchDetails) {
        val status = matchData.match.status
        if (matchData.match.tournament != null) {
            list.add(
                MatchSummaryTeaserModel(
                    matchData.id,
                    status,
                    matchData.match.minute,
                    matchData.match.tournament,
                    matchData.match.startTime,
                    matchData.match.home,
                    matchData.match.away,
                    isBettingEnabled = matchPresenter.isBettingEnabled(),
                ),
            )
        }
    }

    /**
     * Needs both the tour matches and the round. The header shows the round number, and an empty
     * match list adds nothing.
     */
    private fun addOtherTour(list: MutableList<Any>, matchData: MatchDetails) {
        safeLet(matchData.match.tourMatches, matchData.match.tournamentRound) { tourMatchList, tournamentRound ->
            if (tourMatchList.isNotEmpty()) {
                list.add(
                    HeaderItem(
                        getString(
                            R.string.match_other_tour_label,
                            tournamentRound.number,
                        ),
                    ),
                )
                list.addAll(sortTourMatches(tourMatchList, matchData.match.startTime))
                list.add(
                    MatchSummaryActionModel(
                        getString(R.string.match_other_tour_see_all),
                        MatchSummaryAction.SEE_ALL_MATCHES,
                    ),
                )
            }
        }
    }

    /**
     * Drops matches that involve the fixed tag and keeps the four closest in start time. For
     * example, with this match at 1000 and others at 900, 1300 and 1050, the order is 1050, 900,
     * 1300.
     */
    private fun sortTourMatches(tourMatches: List<TourMatch>, matchTime: Long): List<TourMatch> {
        return tourMatches.filter(::isOtherTeamsMatch).sortedBy { abs(matchTime - it.startTime) }.take(4)
    }

    /**
     * Red and yellow-red card payloads are cast to EventCommonValueEntity and sorted by time,
     * oldest first.
     */
    private fun getRedCardEvents(events: List<PlayerEventEntity>): List<EventCommonValueEntity> =
        events.filter { it.payload is EventRedCardEntity || it.payload is EventYellowRedCardEntity }
            .map { it.payload as EventCommonValueEntity }
            .sortedBy { it.time }

    /**
     * Sorted oldest first, while the live list keeps the stored newest-first order.
     */
    private fun getScoreEvents(events: List<PlayerEventEntity>): List<EventScoreChangeEntity> =
        events.filter { it.payload is EventScoreChangeEntity }
            .map { it.payload as EventScoreChangeEntity }
            .sortedBy { it.time }

    private fun isHeadToHeadVisible(matchData: MatchDetails) = isUpcoming(matchData)

    /**
     * Standings need both the home tournament match on seasonId and an upcoming status.
     */
    private fun isStandingsVisible(matchData: MatchDetails) =
        seasonId == homeTournamentId && isUpcoming(matchData)

    /**
     * True only when neither side carries the fixed tag. A missing team counts as not carrying it.
     */
    private fun isOtherTeamsMatch(tourMatch: TourMatch) =
        tourMatch.home?.team?.tag != "borussia_dortmund" && tourMatch.away?.team?.tag != "borussia_dortmund"

    /**
     * Only NEXT and NOT_STARTED count as upcoming; POSTPONED does not.
     */
    private fun isUpcoming(matchData: MatchDetails) =
        matchData.match.status == MatchStatus.NEXT || matchData.match.status == MatchStatus.NOT_STARTED

    /**
     * These breaks are removed from the live list in addLiveEvents.
     */
    private fun isAwaitingPenalties(event: PlayerEventEntity) =
        event.payload is EventBreakEntity && (event.payload as EventBreakEntity).periodType == PeriodType.AWAITING_PENALTIES

    /**
     * A goal with no scorer is hidden from both the score teaser and the live list.
     */
    private fun isEmptyScoreChange(event: PlayerEventEntity) =
        event.payload is EventScoreChangeEntity && (event.payload as EventScoreChangeEntity).scorer == null

    private fun isPenaltyShootout(event: PlayerEventEntity) =
        event.payload is EventPenaltyShootoutEntity
}
