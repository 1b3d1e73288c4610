/*
 * Backs the match feed screen. It merges the teaser match stream, a bet-and-watch ad and a tab
 * list built from settings and remote config into FeedContainerModel values, and it picks which
 * teaser match to show. setData runs on each teaser emission, refills matchList and sets
 * currentMatchPosition and currentMatch. The ad-parameter methods and toMatchState read that state
 * afterwards, so they assume setData has already run. Live events arrive through getMatchItems and
 * onMatch, which change match items in place and post time and score events on EventBus. The ad
 * methods turn positions and match status into analytics parameter maps, returning an empty Maybe
 * when there is nothing to send.
 */
package etalon.sports.ru.feed.new_

import app.feed.FeedContainerModel
import app.match.event2.MatchListPenaltyScoreEvent
import app.match.event2.MatchListScoreEvent
import app.match.event2.MatchListTimeEvent
import app.match.events.EventEntity
import app.match.events.MatchEvent as MatchTimeEntity
import app.match.events.PenaltyShootoutEntity
import app.match.events.ScoreChangeEntity
import app.match.events.ScorePairEntity
import status.MatchStatus as MatchStatusEnum
import app.status.MatchStatus as MatchTimeStatusEnum
import model.SelectableItem
import model.TagFeedWorldFootball
import matches.MatchItem
import etalon.sports.ru.StreamProvider
import etalon.sports.ru.ads.AdsInteractor
import etalon.sports.ru.ads.BettingAdKind as BettingAdsType
import etalon.sports.ru.ads.AdEventType as EventType
import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.analytics.AnalyticsEvent as Event
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.content.R
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.extension.intOrZero
import etalon.sports.ru.extension.isToday
import etalon.sports.ru.feed.FeedStringRes
import etalon.sports.ru.feed.whenReady
import etalon.sports.ru.feed.new_.ui.FeedTab
import etalon.sports.ru.feed.new_.ui.TabModel
import etalon.sports.ru.feed.personalize.PersonalizedFeedController
import etalon.sports.ru.match.MatchService
import etalon.sports.ru.other.EventBus
import etalon.sports.ru.other.Optional
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * matchList is public and shared: setData clears and refills it in place, and getMatchItems
 * returns this same instance, so every holder sees later refills and live updates.
 */
class MatchFeedInteractor(val matchList: MutableList<MatchItem> = mutableListOf(),
                          private val matchInteractor: MatchService,
                          private val appSettingsRepository: StreamProvider,
                          private val personalizedFeedInteractor: PersonalizedFeedController,
                          private val adsInteractor: AdsInteractor,
                          private val router: ScreenIntentFactory) : CommentsRepository {
    companion object {
        /**
         * The number of seconds in a day, 86400, used to treat a match as current for one day
         * after its start timestamp.
         */
        private val SECONDS_PER_DAY = TimeUnit.DAYS.toMillis(1L) / 1000
    }

    /**
     * Index into matchList of the match the teaser opens on. Only setData assigns it, and it is -1
     * after an empty teaser list.
     */
    private var currentMatchPosition = 0
    /**
     * Match chosen by the last setData call that found one; an empty teaser list leaves the
     * previous value. onMatch reads its status to decide whether to promote a match or apply a
     * final result.
     */
    private var currentMatch: MatchItem? = null

    /**
     * combineLatest emits only after all three sources have emitted once. The ad and tab Singles
     * each give one value, so every later teaser update rebuilds the container with the same ad
     * and tabs.
     */
    override fun getFeedContainer(isRtl: Boolean, deepLink: String): Flowable<FeedContainerModel> {
        return Flowable.combineLatest(
                matchInteractor.observeMatchTeaser().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                adsInteractor.getBetAndWatchAds()
                        .toFlowable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                getTabList(deepLink)
                        .toFlowable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
        ) { teaserMatchList, ad, tabList ->
            zip(isRtl, teaserMatchList, ad, tabList)
        }
    }

    /**
     * Each event from getMatchSummary is applied to matchList on the main thread, the same thread
     * the teaser sources deliver to before setData refills the list.
     */
    override fun getMatchItems(matchId: String): Flowable<Triple<List<MatchItem>, Int, Boolean>> {
        return matchInteractor.getMatchSummary(matchId)
                .observeOn(AndroidSchedulers.mainThread())
                .map { toMatchState(matchId, it) }
    }

    /**
     * Yields BETTING_CLICK params carrying the analytics marker and the url. An UNKNOWN ad type
     * gives an empty marker, which the filter drops, so the Maybe completes empty.
     */
    override fun getAdParams(bettingType: BettingAdsType, url: String, status: MatchStatusEnum): Maybe<Map<String, Any>> {
        return Single.fromCallable { getBettingEmbedAnalyticsValue(bettingType, status) }
                .filter(String::isNotEmpty)
                .map { bettingClickEvent(url, it) }
    }

    /**
     * Emits a switch event only when position differs from currentMatchPosition. Equal positions
     * give an empty map, which the filter turns into an empty Maybe.
     */
    override fun getAdParamsForTop(position: Int): Maybe<Map<String, Any>> {
        return Single.fromCallable { buildSwitchEvent(position) }
                .filter { event -> event.isNotEmpty() }
    }

    /**
     * Because of getOrNull, an out-of-range position yields (UNKNOWN, null), which the filter
     * drops. For bet-and-watch, the ad's VIEW listener runs on the main thread before the
     * parameters are built on the io scheduler. A missing match status counts as UNKNOWN.
     */
    override fun getAdParamsForBottom(position: Int): Maybe<Map<String, Any>> {
        return Single.fromCallable { getBettingAdsPair(position) }
                .filter { it.isBettingEmbed() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { it.sendCustomAdViewEvent() }
                .observeOn(Schedulers.io())
                .map { (bettingAdType, match) ->
                    Event.BETTING_SHOW.singleParam(
                            getBettingEmbedAnalyticsValue(bettingAdType, match?.status ?: MatchStatusEnum.UNKNOWN))
                }
    }

    // Teasers combined with the bet-and-watch ad
    override fun getFeedContainer(isRtl: Boolean): Flowable<FeedContainerModel> {
        // combineLatest re-emits on every teaser update and reuses the single ad value.
        return Flowable.combineLatest(
                matchInteractor.observeMatchTeaser().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                adsInteractor.getBetAndWatchAds()
                        .toFlowable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
        ) { teaserMatchList, ad ->
            buildTeaserContainer(isRtl, teaserMatchList, ad)
        }
    }

    /**
     * The filter keeps only true, so the Maybe emits true when the personalized feed is to be
     * shown and completes empty otherwise.
     */
    override fun isAvailable(): Maybe<Boolean> {
        return personalizedFeedInteractor.observeShowPersonalizedFeed()
                .filter(::getTag)
    }

    /**
     * Compares against currentMatchPosition, which this method does not change. A larger position
     * gives the next-match event and a smaller one the previous-match event. When the positions
     * differ, newCurrentPosition must be a valid index into matchList, or the lookup throws.
     */
    private fun buildSwitchEvent(newCurrentPosition: Int): Map<String, Any> =
            when {
                newCurrentPosition > currentMatchPosition -> {
                    getTeaserSwitchEvent(matchList[newCurrentPosition].id, MatchTimeStatusEnum.FUTURE)
                }
                newCurrentPosition < currentMatchPosition -> {
                    getTeaserSwitchEvent(matchList[newCurrentPosition].id, MatchTimeStatusEnum.PAST)
                }
                else -> {
                    emptyMap()
                }
            }

    /**
     * Only FUTURE and PAST produce an event; any other status gives an empty map.
     */
    private fun getTeaserSwitchEvent(id: String, matchStatus: MatchTimeStatusEnum): Map<String, Any> = when (matchStatus) {
        MatchTimeStatusEnum.FUTURE -> Event.SWITCH_MATCH_NEXT.singleParam(id)
        MatchTimeStatusEnum.PAST -> Event.SWITCH_MATCH_PREV.singleParam(id)
        else -> emptyMap()
    }

    /**
     * For odds the marker depends on match status: a LIVE match gives "live", and a finished or
     * cancelled one gives "mock". Bet-and-watch ignores the status. UNKNOWN gives the empty string
     * that callers filter out.
     */
    private fun getBettingEmbedAnalyticsValue(bettingAdsType: BettingAdsType, matchStatus: MatchStatusEnum) = when(bettingAdsType) {
        BettingAdsType.BETTING_ODDS -> when(matchStatus){
            MatchStatusEnum.LIVE -> "live"
            MatchStatusEnum.NEXT, MatchStatusEnum.NOT_STARTED, MatchStatusEnum.POSTPONED -> "regular"
            MatchStatusEnum.RESULT, MatchStatusEnum.CANCELLED, MatchStatusEnum.UNKNOWN -> "mock"
        }
        BettingAdsType.BET_AND_WATCH -> "bet_and_watch"
        BettingAdsType.UNKNOWN -> ""
    }

    /**
     * The marker is passed first and the url second to the BETTING_CLICK parameters.
     */
    private fun bettingClickEvent(betWatchUrl: String, embedMarker: String): Map<String, Any> {
        return Event.BETTING_CLICK.pairParams(embedMarker, betWatchUrl)
    }

    /**
     * Runs on every combineLatest emission. setData must run before the model is built so that
     * currentMatchPosition belongs to this teaserMatchList. selectedTabIndex is -1 if no tab is
     * selected.
     */
    private fun zip(
            isRtl: Boolean,
            teaserMatchList: List<MatchItem>,
            ad: Optional<CustomAdNativeModel>,
            tabList: List<TabModel>): FeedContainerModel {
        // indexOfFirst gives the first selected tab. With a "blogs" deep link under tags, only
        // the blogs tab is selected.
        val selectedTabPosition = tabList.indexOfFirst { tab -> tab.selected }
        setData(teaserMatchList, ad, isRtl)
        return FeedContainerModel(
                teaserMatchList = teaserMatchList,
                tabList = tabList,
                currentMatchPosition = currentMatchPosition,
                selectedTabIndex = selectedTabPosition
        )
    }

    /**
     * shouldClose is true only when a current match exists and has status RESULT after the event
     * is applied. For example, this happens once applyMatchResult finishes the live match sitting
     * at currentMatchPosition.
     */
    private fun toMatchState(matchId: String, event: EventEntity): Triple<List<MatchItem>, Int, Boolean> {
        onMatch(matchId, event)
        val shouldClose = currentMatchPosition != -1 &&
                matchList[currentMatchPosition].status == MatchStatusEnum.RESULT
        return Triple(matchList, currentMatchPosition, shouldClose)
    }

    private fun onMatch(matchId: String, event: EventEntity) {
        // Events that are neither match time nor score pair entities are ignored.
        when (val entity = event.value) {
            is MatchTimeEntity -> {
                // The first NOT_STARTED item is promoted to LIVE so that findLiveMatch below can
                // find it. This step is skipped once currentMatch is LIVE.
                if (currentMatch?.status != MatchStatusEnum.LIVE) {
                    markFirstNotStartedAsLive()
                }
                // The score is incremented before the EventBus score event below, so the posted
                // score already includes this goal.
                updateScore(entity)
                // A missing match time is posted as 0.
                EventBus.post(MatchListTimeEvent(matchId, entity.matchTime.intOrZero()))
                (event.value as? ScoreChangeEntity)?.let {
                    // The score event is posted only when the change names a scorer or an assist.
                    // Without either, the increment still happens, but nothing is posted.
                    if (it.goalScorer != null || it.assist != null) {
                        findLiveMatch()?.apply {
                            timerText = "${entity.matchTime}"
                            applyIfBothNonNull(homeSide, awaySide) { home, away ->
                                EventBus.post(MatchListScoreEvent(matchId, home.score, away.score))
                            }
                        }
                    }
                }
                (event.value as? PenaltyShootoutEntity)?.let {
                    // Penalty scores are read from the live match as they stand. This branch
                    // changes only the timer text.
                    findLiveMatch()?.apply {
                        timerText = "${entity.matchTime}"
                        applyIfBothNonNull(homeSide, awaySide) { home, away ->
                            EventBus.post(MatchListPenaltyScoreEvent(matchId, home.penaltyScore, away.penaltyScore))
                        }
                    }
                }
            }
            is ScorePairEntity -> {
                // A final score is applied only while currentMatch is not already RESULT.
                if (currentMatch?.status != MatchStatusEnum.RESULT) {
                    applyMatchResult(entity)
                }
            }
        }
    }

    private fun getTag(isPersonalFeedShown: Boolean) = isPersonalFeedShown

    /**
     * Works like zip but without tabs, so the tab fields keep FeedContainerModel's defaults.
     */
    private fun buildTeaserContainer(isRtl: Boolean, teaserMatchList: List<MatchItem>, ad: Optional<CustomAdNativeModel>): FeedContainerModel {
        setData(teaserMatchList, ad, isRtl)
        return FeedContainerModel(
                teaserMatchList = teaserMatchList,
                currentMatchPosition = currentMatchPosition
        )
    }

    /**
     * Finishes the first LIVE match with the final scores and skips null sides. If no match is
     * LIVE, nothing changes.
     */
    private fun applyMatchResult(entity: ScorePairEntity) {
        findLiveMatch()?.apply {
            status = MatchStatusEnum.RESULT
            homeSide?.score = entity.homeScore
            awaySide?.score = entity.awayScore
        }
    }

    /**
     * timestamp is in seconds and is converted to milliseconds for isToday. The ad is attached
     * only to a match dated today and is never removed here.
     */
    private fun applyBettingAd(match: MatchItem, customAdNativeModel: Optional<CustomAdNativeModel>) {
        if (customAdNativeModel.isPresent() && (match.timestamp * 1000L).isToday()) {
            match.bettingCustomAd = customAdNativeModel.get()
        }
    }

    /**
     * Example with [past, past, upcoming, upcoming]: without RTL, indexOfFirst gives 2. With RTL,
     * indexOfLast on the reversed list gives 1, and 4 - 1 - 1 = 2, which is the same match. With
     * three past matches, both paths end on index 2.
     */
    private fun setData(teaserMatchList: List<MatchItem>, ad: Optional<CustomAdNativeModel>, isRtl: Boolean) {
        // Refilling in place keeps the list instance shared with earlier getMatchItems results.
        matchList.clear()
        matchList.addAll(teaserMatchList)
        // With isRtl the search runs over the reversed list, and the found position is mapped
        // back to the order of matchList as it is stored.
        val orderedList = if (isRtl) matchList.reversed() else matchList
        // The reversed list holds the nearest live or upcoming match last.
        var position = if (isRtl) {
            orderedList.indexOfLast { isMatchLiveOrFuture(it) }
        } else {
            orderedList.indexOfFirst { isMatchLiveOrFuture(it) }
        }
        // falls back to the latest match when none is live or upcoming
        if (position == -1) {
            // An empty teaser list keeps the position at -1, so the block below is skipped.
            // Otherwise, if no match is live or upcoming, the latest match is chosen: the last
            // one, or the first of the reversed list.
            position = if (isRtl && orderedList.isNotEmpty()) 0 else orderedList.size - 1
        }
        // Converts an index in the reversed list back to matchList's order; -1 stays -1.
        currentMatchPosition = if (isRtl && position != -1) orderedList.size - 1 - position else position
        if (position != -1) {
            // Reads from orderedList at the unmapped position, which is the same item as
            // matchList[currentMatchPosition].
            val match = orderedList[position]
            applyBettingAd(match, ad)
            currentMatch = match
        }
    }

    /**
     * True when betting is available with at least one odd, or when a custom ad is attached. A
     * null item gives false.
     */
    private fun isShowBettingEmbed(matchItem: MatchItem?): Boolean {
        if (matchItem?.isBetAvailable == true && matchItem.odds.isNotEmpty()) return true else return matchItem?.bettingCustomAd != null
    }

    /**
     * Out-of-range positions give a null item and therefore (UNKNOWN, null).
     */
    private fun getBettingAdsPair(matchPosition: Int): Pair<BettingAdsType, MatchItem?> {
        val matchItem = matchList.getOrNull(matchPosition)
        return if (!isShowBettingEmbed(matchItem)) Pair(BettingAdsType.UNKNOWN, null) else Pair(getBettingAdsType(matchItem), matchItem)
    }

    /**
     * A custom ad takes precedence over odds when both are present.
     */
    private fun getBettingAdsType(match: MatchItem?) =
            if (match?.bettingCustomAd != null) {
                BettingAdsType.BET_AND_WATCH
            } else {
                BettingAdsType.BETTING_ODDS
            }

    /**
     * Both parts must be set for an embed to count.
     */
    private fun Pair<BettingAdsType, MatchItem?>.isBettingEmbed(): Boolean = first != BettingAdsType.UNKNOWN && second != null

    /**
     * Only bet-and-watch embeds fire the ad's VIEW callback; a missing ad or listener is skipped.
     */
    private fun Pair<BettingAdsType, MatchItem?>.sendCustomAdViewEvent() {
        if (first == BettingAdsType.BET_AND_WATCH && second != null) {
            second?.bettingCustomAd?.eventListener?.invoke(EventType.VIEW)
        }
    }

    /**
     * timestamp is in seconds. A LIVE match always counts. Any other match counts until one day
     * after its start: a match that started 20 hours ago counts, and one from 25 hours ago does
     * not.
     */
    private fun isMatchLiveOrFuture(matchItem: MatchItem): Boolean {
        return matchItem.status == MatchStatusEnum.LIVE ||
                matchItem.timestamp + SECONDS_PER_DAY > Date().time / 1000
    }

    /**
     * When several matches are LIVE, only the first one in list order receives updates.
     */
    private fun findLiveMatch(): MatchItem? {
        return matchList.firstOrNull { matchItem -> matchItem.status == MatchStatusEnum.LIVE }
    }

    /**
     * Promotes at most one match, the first NOT_STARTED one in list order.
     */
    private fun markFirstNotStartedAsLive() {
        matchList.firstOrNull { matchItem -> matchItem.status == MatchStatusEnum.NOT_STARTED }?.let {
            matchItem -> matchItem.status = MatchStatusEnum.LIVE
        }
    }

    /**
     * Maps the flavor string to a tab title resource; unknown values fall back to
     * FeedStringRes.DEFAULT.
     */
    private fun tabName(): Int {
        val flavor = "borussia_dortmund"
        return when (flavor) {
            "bayern_munich" -> FeedStringRes.BAYERN_MUNICH
            "barcelona" -> FeedStringRes.BARCELONA_BARCELONA
            "borussia_dortmund" -> FeedStringRes.BORUSSIA_DORTMUND
            "real_madrid" -> FeedStringRes.REAL_MADRID
            "as_roma" -> FeedStringRes.AS_ROMA
            "paris_saint_germain" -> FeedStringRes.PARIS_SAINT_GERMAIN
            "chelsea" -> FeedStringRes.CHELSEA_CHELSEA
            "liverpool" -> FeedStringRes.LIVERPOOL_LIVERPOOL
            "arsenal" -> FeedStringRes.ARSENAL_ARSENAL
            "manchester_united" -> FeedStringRes.MANCHESTER_UNITED
            "juventus_turin" -> FeedStringRes.JUVENTUS_TURIN
            "inter_milan" -> FeedStringRes.INTER_INTER_MILAN
            "ac_milan" -> FeedStringRes.AC_MILAN
            "olympique_marseille" -> FeedStringRes.OLYMPIQUE_MARCELLE
            else -> FeedStringRes.DEFAULT
        }
    }

    /**
     * The timer text is always refreshed. Only a ScoreChangeEntity raises a score, by one, on the
     * side named by team; any team value other than "home" (in any case) counts as away.
     */
    private fun updateScore(scoreUpdate: MatchTimeEntity) {
        findLiveMatch()?.apply {
            timerText = "${scoreUpdate.matchTime}"
            (scoreUpdate as? ScoreChangeEntity)?.let { scoreChange ->
                applyIfBothNonNull(homeSide, awaySide) { home, away ->
                    if (scoreChange.team.equals("home", ignoreCase = true)) {
                        home.score = home.score + 1
                    } else {
                        away.score = away.score + 1
                    }
                }
            }
        }
    }

    /**
     * All eight sources subscribe on io, and Single.zip waits for every one of them. If any source
     * fails, the whole list fails. The three remote-config flags emit only once their whenReady
     * callbacks run.
     */
    private fun getTabList(deepLink: String): Single<List<TabModel>> {

        val lang: Single<String> = appSettingsRepository.getAppLanguage()
                .subscribeOn(Schedulers.io())

        val team: Single<String> = appSettingsRepository.getTeamEndpoint()
                .subscribeOn(Schedulers.io())

        val count: Single<Int> = appSettingsRepository.getCountSession()
                .subscribeOn(Schedulers.io())

        // isShowBlogBadge writes the flag as true before reading it, and saveTabList clears the
        // flag after the tabs are built.
        val showBlogBadge: Single<Boolean> = isShowBlogBadge()
                .subscribeOn(Schedulers.io())

        val showWorldFootball: Single<Boolean> = isWorldFootballTab()
                .subscribeOn(Schedulers.io())

        val showMainNews: Single<Boolean> = isMainNewsTab()
                .subscribeOn(Schedulers.io())

        val showTags: Single<Boolean> = isTagsTab()
                .subscribeOn(Schedulers.io())

        val tagTypes: Single<List<SelectableItem>> = personalizedFeedInteractor.getTagTypes()
                .subscribeOn(Schedulers.io())

        return Single.zip(lang, team, count, showBlogBadge, showWorldFootball, showMainNews, showTags,
                tagTypes) { langValue, teamValue, countSessions, isBadgeShown, isWorldFootball, isMainNews, isTags, tagList ->
            toTabs(deepLink, langValue, teamValue, countSessions, isBadgeShown, isWorldFootball, isMainNews, isTags, tagList)
        }
                // clear the blog badge flag, then emit the tabs
                .flatMap(::saveTabList)
    }

    /**
     * The tabs are emitted only after the badge flag is written as false. If that write fails, the
     * Single fails.
     */
    private fun saveTabList(tabModels: List<TabModel>): Single<List<TabModel>> {
        return appSettingsRepository.setShowBlogBadge(false).andThen(Single.just(tabModels))
    }

    /**
     * Branches are tried in order and the first match wins, so the blogs-only and news-only setups
     * ignore the remote config flags.
     */
    private fun toTabs(deepLink: String,
                       lang: String,
                       team: String,
                       countSessions: Int,
                       isShowBlogBadge: Boolean,
                       showWorldFootball: Boolean,
                       showMainNews: Boolean,
                       showTags: Boolean,
                       tagTypes: List<SelectableItem>): List<TabModel> {
        val tabs = mutableListOf<TabModel>()
        // The badge shows only on even session counts: with the flag set, session 4 shows it and
        // session 3 does not.
        val showBlogBadge = countSessions % 2 == 0 && isShowBlogBadge

        // Blogs is the only tab here and is always selected, whatever the deep link.
        if (isOnlyBlogsTab(lang, team)) {
            addBlogsTab(tabs, false, true)
        } else if (isOnlyNewsTab(team)) {
            // The single news tab is always selected.
            addNewsTab(tabs, true)
        } else if (showWorldFootball) {
            addNewsTab(tabs, isNewsDeepLink(deepLink))
            addWorldFootballTab(tabs, false)
            addBlogsTab(tabs, showBlogBadge, isBlogDeepLink(deepLink))
            // Retitles the news tab, found by its title resource, with the team title from
            // tabName.
            findRivalTab(tabs)?.titleRes = tabName()
        } else if (showMainNews) {
            addNewsTab(tabs, isNewsDeepLink(deepLink))
            addMainNewsTab(tabs, false)
            addBlogsTab(tabs, showBlogBadge, isBlogDeepLink(deepLink))
        } else if (showTags) {
            addNewsTab(tabs, isNewsDeepLink(deepLink))
            // The tag list is copied so that the list passed in stays unchanged.
            val list = tagTypes.toMutableList()
            // Only the first world-football tag is replaced. The fixed world football tab takes
            // its place, right after news and before the other tag tabs.
            val personalizedTag = list.firstOrNull { it is TagFeedWorldFootball }
            if (personalizedTag != null) {
                list.remove(personalizedTag)
                addWorldFootballTab(tabs, false)
            }
            // Tag tabs keep the input order and are never selected.
            addTagTabs(tabs, false, list)
            addBlogsTab(tabs, showBlogBadge, isBlogDeepLink(deepLink))
        } else {
            // The default layout has only news and blogs.
            addNewsTab(tabs, isNewsDeepLink(deepLink))
            addBlogsTab(tabs, showBlogBadge, isBlogDeepLink(deepLink))
        }

        return tabs
    }

    private fun isOnlyNewsTab(team: String): Boolean {
        // Team endpoints are compared exactly, and the news-only layout also requires scrolling to
        // be disabled in remote config.
        return (team == "asroma" || team == "dortmund" || team == "marseille") && !RemoteConfigManager.isScrollEnabled
    }

    private fun isOnlyBlogsTab(lang: String, team: String): Boolean {
        // Both the language and the team must match exactly.
        return lang == "de" && (team == "fcbarcelona" || team == "realmadrid")
    }

    /**
     * Any deep link other than exactly "blogs" selects news.
     */
    private fun isNewsDeepLink(deepLink: String) = !isBlogDeepLink(deepLink)

    private fun isBlogDeepLink(deepLink: String) = deepLink == "blogs"

    private fun isMainNewsTab(): Single<Boolean> {
        // The value is emitted from the whenReady callback. If the emitter is already
        // disposed, nothing is emitted.
        return Single.create { emitter ->
            if (!emitter.isDisposed) {
                whenReady {
                    emitter.onSuccess(RemoteConfigManager.isMainNews)
                }
            }
        }
    }

    /**
     * Same deferred read as isMainNewsTab, for the tags-mode flag.
     */
    private fun isTagsTab(): Single<Boolean> {
        return Single.create { emitter ->
            if (!emitter.isDisposed) {
                whenReady {
                    emitter.onSuccess(RemoteConfigManager.isTagsMode)
                }
            }
        }
    }

    /**
     * Same deferred read as isMainNewsTab, for the world football flag.
     */
    private fun isWorldFootballTab(): Single<Boolean> {
        return Single.create { emitter ->
            if (!emitter.isDisposed) {
                whenReady {
                    emitter.onSuccess(RemoteConfigManager.isWorldFootball)
                }
            }
        }
    }

    /**
     * The read is subscribed only after the write completes.
     */
    private fun isShowBlogBadge(): Single<Boolean> {
        return appSettingsRepository.setShowBlogBadge(true)
                .andThen(appSettingsRepository.isShowBlogBadge())
    }

    /**
     * Finds the news tab by its title resource and returns null if there is none.
     */
    private fun findRivalTab(tabs: List<TabModel>): TabModel? {
        return tabs.firstOrNull { it.titleRes == R.string.tab_news }
    }

    /**
     * Tag tabs take their title and objectId from tagResp. Fixed tabs pass null, so both fields
     * stay null for them.
     */
    private fun addTab(list: MutableList<TabModel>,
                       type: FeedTab,
                       titleRes: Int,
                       tagResp: SelectableItem?,
                       showBadge: Boolean,
                       isSelected: Boolean) {
        list += TabModel(
                type = type,
                titleRes = titleRes,
                title = tagResp?.title,
                showBadge = showBadge,
                selected = isSelected,
                objectId = tagResp?.id
        )
    }

    private fun addTagTabs(list: MutableList<TabModel>, isSelected: Boolean, tagTypes: List<SelectableItem>) {
        for (tagType in tagTypes) {
            // Tag tabs pass 0 as the title resource and carry the tag's own title instead.
            addTab(list, FeedTab.TAGS_TAB, 0, tagType, false, isSelected)
        }
    }

    private fun addWorldFootballTab(list: MutableList<TabModel>, isSelected: Boolean) {
        addTab(list, FeedTab.WORLD_FOOTBALL_TAB, R.string.tab_world_football, null, false, isSelected)
    }

    private fun addMainNewsTab(list: MutableList<TabModel>, isSelected: Boolean) {
        addTab(list, FeedTab.MAIN_NEWS_TAB, R.string.tab_main_news, null, false, isSelected)
    }

    private fun addNewsTab(list: MutableList<TabModel>, isSelected: Boolean) {
        addTab(list, FeedTab.NEWS_TAB, R.string.tab_news, null, false, isSelected)
    }

    private fun addBlogsTab(list: MutableList<TabModel>, showBadge: Boolean, isSelected: Boolean) {
        addTab(list, FeedTab.BLOGS_TAB, R.string.tab_blogs, null, showBadge, isSelected)
    }
}
