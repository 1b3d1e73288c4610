/*
 * Presents a paged feed of news or blog posts mixed with match teasers, and also handles rate-app
 * feedback, betting offers and live match updates. Each public switch, reload or refresh call sets
 * the feed type, page and base date, then asks a PagingPresenter to load. The presenter's loaders
 * pick the network or database call for that type and flatten each FeedEntity into a list of
 * items. Paging state goes to FeedView, one-shot requests go through addDisposable, and the live
 * match stream is kept apart in pendingRequest.
 */
package etalon.sports.ru.feed

import android.os.Build
import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.betting.BettingOffersSource
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.experimental.rateapp.RateAppManager
import etalon.sports.ru.extension.applySchedulersFlowable
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.doOnServerError
import etalon.sports.ru.extension.applySchedulersSingle as standartIO
import etalon.sports.ru.feed.teaser.compact.new_.MatchBlock
import etalon.sports.ru.feed.teaser.compact.old.CompactTeaserModel as OldTeaserBlock
import etalon.sports.ru.match.MatchService
import etalon.sports.ru.paging.PagingPresenter
import etalon.sports.ru.preference.Preferences
import matches.MatchItem
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.match.events.EventEntity
import app.article.mapping.ArticleMapper
import app.article.mapping.ExtendedArticleMapper
import app.content.model2.NewsItem
import mappers.MatchMapper as PlayerSubstitutionModel

class FeedPresenter(
    private var date: Long,
    private val count: Int,
    private val newsMapper: ArticleMapper,
    private val blogPostMapper: ExtendedArticleMapper,
    private val matchMapper: PlayerSubstitutionModel,
    private val feedInteractor: FeedInteractor,
    private val bettingInteractor: BettingOffersSource,
    private val rateAppInteractor: RateAppManager,
    private val matchInteractor: MatchService,
    private val viewState: FeedView,
    mainPreferences: Preferences
) : DisposableHost {

    /**
     * Setters store these four values and also copy each one into a RateAppManager property;
     * nothing else in this class reads them.
     */
    private var pushEnabled = false
    private var adsEnabled = false
    private var liveEnabled = false
    private var lastSeenId: Long = 0
    /**
     * The paging loaders read the current page and type when paging calls them, so every public
     * entry point sets both before calling load, refresh or loadMore.
     */
    private var page = 0
    private var type = FeedType.NEWS

    /**
     * Holds only the stream from subscribeMatch and is not part of disposables, so only
     * cancelPending or the next subscribeMatch ends it.
     */
    private var pendingRequest: Disposable? = null
    override val disposables = CompositeDisposable()

    private val sessionToken by mainPreferences.stringProperty("session_token", "")
    private val team by mainPreferences.stringProperty("team_endpoint", "dortmund")
    var lang by mainPreferences.stringProperty("lang", "de")

    /**
     * The first lambda loads from the network using the page current at call time, and the second
     * reads the local store. The view object forwards each paging callback to exactly one FeedView
     * method.
     */
    private val paging = PagingPresenter<Any>(
        { nextDate ->
            loadFromNetwork(page, nextDate)
        },
        ::getDataFromDatabase,
        object : PagingPresenter.PagingView<Any> {
            override fun showData(refresh: Boolean, data: List<Any>) {
                viewState.showItems(refresh, data)
            }

            override fun showError(error: Throwable) {
                viewState.showErrorMessage(error.toString())
            }

            override fun clear() {
                viewState.showLoading()
            }

            override fun showLoading(loading: Boolean) {
                viewState.setRefreshing(loading)
            }

            override fun showRefreshing(refreshing: Boolean) {
                viewState.setEmpty(refreshing)
            }

            override fun showCacheLoading(loadingCache: Boolean) {
                viewState.setLoadingMore(loadingCache)
            }

            override fun showEmpty(empty: Boolean) {
                viewState.setEndReached(empty)
            }

            override fun showEmptyError(refresh: Boolean, e: Throwable?) {
                viewState.showLoadError(refresh, e)
            }

            override fun showCacheView(refresh: Boolean, cacheError: Throwable?) {
                viewState.showAppendError(refresh, cacheError)
            }
        }
    )

    /**
     * Builds one page in a fixed order: at most one teaser block, then all mapped news, then all
     * mapped blog posts. An entity with nothing in it gives an empty list.
     */
    private fun convertPairToList(entity: FeedEntity): List<Any> {
        val items = ArrayList<Any>()
        if (RemoteConfigManager.isCompact) {
            addCompactTeasers(items, entity)
        } else {
            addOldStyleTeasers(items, entity)
        }
        if (entity.newsList.isNotEmpty()) {
            items.addAll(newsMapper.mapList(entity.newsList))
        }
        if (entity.blogPostList.isNotEmpty()) {
            items.addAll(blogPostMapper.mapList(entity.blogPostList))
        }
        return items
    }

    private fun addCompactTeasers(items: ArrayList<Any>, entity: FeedEntity) {
        if (entity.teaser.isNotEmpty()) {
            val teaser = matchMapper.map(entity.teaser)
            teaser.forEach { prepareItem(it) }
            items.add(MatchBlock(teaser))
        }
    }

    /**
     * Prefers the single match: when it is present the teaser list is ignored and the block holds
     * exactly one item.
     */
    private fun addOldStyleTeasers(items: ArrayList<Any>, entity: FeedEntity) {
        if (entity.match != null) {
            val mapItem = matchMapper.map(listOf(entity.match)).first()
            prepareItem(mapItem)
            items.add(OldTeaserBlock(listOf(mapItem)))
        } else if (entity.teaser.isNotEmpty()) {
            val teaser = matchMapper.map(entity.teaser)
            teaser.forEach { prepareItem(it) }
            items.add(OldTeaserBlock(teaser))
        }
    }

    /**
     * The last argument is true only when the requested date equals the base date, which is the
     * constructor value or the one from the latest reload or refresh. Work is subscribed on io and
     * results arrive on the main thread.
     */
    private fun getDataFromDatabase(nextDate: Long): Single<List<Any>> {
        return when (type) {
            FeedType.NEWS -> feedInteractor.getNewsFeedFromDatabase(nextDate, count, nextDate == date)
            FeedType.BLOGS -> feedInteractor.getBlogFeedFromDatabase(nextDate, count, nextDate == date)
        }.map { entity -> convertPairToList(entity) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Follows the same flow as getDataFromDatabase, and also passes the page number to the
     * interactor.
     */
    private fun loadFromNetwork(page: Int, nextDate: Long): Single<List<Any>> {
        return when (type) {
            FeedType.NEWS -> feedInteractor.getNewsFeed(page, nextDate, count, nextDate == date)
            FeedType.BLOGS -> feedInteractor.getBlogFeed(page, nextDate, count, nextDate == date)
        }.map { entity -> convertPairToList(entity) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Mutates the mapped match in place and only ever sets the flag to true. Otherwise it leaves
     * the flag as the mapper left it.
     */
    private fun prepareItem(it: MatchItem) {
        if (RemoteConfigManager.isSessionInRange && !it.bettings.isEmpty()) {
            it.showBettingEmbed = true
        }
    }

    fun setItems(index: Int, list: MutableList<Any>) {
        rateAppInteractor.insertRateAppItem(index, list)
    }

    fun refresh() {
        paging.cancel()
    }

    /**
     * Ignores only a repeat of the current page; any other page, lower or higher, switches to
     * blogs.
     */
    fun switchToBlogs(page: Int, date: Long) {
        if (this.page == page) return
        this.page = page
        type = FeedType.BLOGS
        paging.load(date)
    }

    /**
     * With page 2 current, a request for 1 or 2 returns early, while a request for 3 or 0 switches
     * to news and loads.
     */
    fun switchToNews(page: Int, date: Long) {
        if (this.page >= page && page != 0) return
        type = FeedType.NEWS
        this.page = page
        paging.load(date)
    }

    /**
     * Reload and refresh variants reset page to 0 and replace the base date, so their first
     * request passes true as the first-page flag. Reload uses paging.refresh, while the refresh
     * variants use paging.loadMore.
     */
    fun reloadBlogs(date: Long) {
        type = FeedType.BLOGS
        page = 0
        this.date = date
        paging.refresh(date)
    }

    fun reloadNews(date: Long) {
        type = FeedType.NEWS
        page = 0
        this.date = date
        paging.refresh(date)
    }

    fun refreshBlogs(date: Long) {
        type = FeedType.BLOGS
        page = 0
        this.date = date
        paging.loadMore(date)
    }

    fun refreshNews(date: Long) {
        type = FeedType.NEWS
        page = 0
        this.date = date
        paging.loadMore(date)
    }

    fun cancelPending() {
        pendingRequest?.dispose()
    }

    fun setPushEnabled(enabled: Boolean) {
        pushEnabled = enabled
        rateAppInteractor.isRateAppNegative = enabled
    }

    fun setAdsEnabled(enabled: Boolean) {
        adsEnabled = enabled
        rateAppInteractor.isRateAppPositive = enabled
    }

    fun setLiveEnabled(enabled: Boolean) {
        liveEnabled = enabled
        rateAppInteractor.isRateAppShowed = enabled
    }

    fun setLastSeenId(id: Long) {
        lastSeenId = id
        rateAppInteractor.timeOfRateAppShowed = id
    }

    /**
     * Errors pass through doOnServerError with the view before being logged, and success hands the
     * result straight to the view.
     */
    fun sendRateAppFeedback(feedback: String) {
        addDisposable {
            rateAppInteractor.sendRateApp(feedback)
                    .standartIO()
                    .doOnServerError(viewState)
                    .subscribe(
                            { result -> viewState.setRateAppFeedbackSent(result) },
                            { error -> error.logError() }
                    )
        }
    }

    fun openItem(item: NewsItem) {
        viewState.showItem(item)
    }

    /**
     * Below Android N (API 24) the view's openShare also receives the session token, language and
     * team; from N on, only the link is passed.
     */
    fun openLink(shareLink: String? = null) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            viewState.openShare(
                    sessionToken,
                    lang,
                    team,
                    shareLink
            )
        } else {
            viewState.openLink(shareLink)
        }
    }

    fun loadBettingOffers() {
        addDisposable {
            bettingInteractor.loadOffers()
                    .standartIO()
                    .subscribe(
                            { offers -> viewState.showBettingOffers(offers) },
                            { error -> error.logError() }
                    )
        }
    }

    /**
     * Disposing first keeps a single live match subscription. Each emitted event is tagged with
     * the requested match id, and errors are only logged.
     */
    fun subscribeMatch(matchId: String) {
        pendingRequest?.dispose()
        pendingRequest = matchInteractor.getMatchSummary(matchId)
                .applySchedulersFlowable()
                .subscribe(
                        { event: EventEntity -> viewState.updateMatchEvent(matchId, event) },
                        { error -> error.logError() }
                )
    }

    private enum class FeedType { NEWS, BLOGS }
}
