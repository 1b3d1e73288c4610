/*
 * A Fragment showing a paged feed in a RecyclerView under a pull-to-refresh layout, with a shimmer
 * placeholder and a ZeroViewHolder for empty and error states. onViewCreated wires the adapter and
 * the refresh listener, then starts the first load. Every load goes through reload, whether it is
 * the first one, a pull, a retry from the zero view or a section tab click. reload asks the
 * presenter for news or for blogs, starting from the current time in seconds. The presenter
 * answers through the FeedView callbacks below, and row clicks go back either to the presenter or
 * to screens built by the injected router.
 */
package etalon.sports.ru.feed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.model2.BlogModel
import app.content.model2.NewsItem
import app.feed.binding.FeedRefreshBinding
import app.match.events.EventEntity
import app.match.events.MatchEvent
import app.match.events.ScorePairEntity
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.NewsListScreen
import etalon.sports.ru.R
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.content.enums.SectionType
import etalon.sports.ru.extension.isNetworkError
import etalon.sports.ru.extension.openUrl
import etalon.sports.ru.feed.module.FeedModule
import etalon.sports.ru.betting.module.bettingModule
import etalon.sports.ru.blogs.module.getModule as getBlogsModule
import etalon.sports.ru.comment.module.CommentModule2
import etalon.sports.ru.experimental.rateapp.rateAppModule
import etalon.sports.ru.match.module.matchModule
import etalon.sports.ru.news.module.newsModule
import etalon.sports.ru.user.module.coreModule as userCoreModule
import models.BettingOffersModel
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import zeroview.ZeroViewHolder

/**
 * The old news feed (the news tab when the remote config turns the new feed off): news or blog
 * posts in one list with the match teaser on top, paged by the publication time of the last row.
 * FeedPresenter drives it through PagingPresenter; the view's slots follow PagingView's order
 * (showLoading clears, setRefreshing is the first load, setEmpty the pull-to-refresh, setEndReached
 * the empty feed).
 */
class FeedFragment : BaseFragment(), FeedView, NewsListScreen {

    private val viewBinding by viewBinding(FeedRefreshBinding::bind)

    /**
     * Koin's inject is lazy, so the parameters are built on first use, which is the reload at the
     * end of onViewCreated. The start time passed in is therefore the moment the first view is
     * created, not the moment the fragment is constructed.
     */
    private val presenter: FeedPresenter by inject { parametersOf(now(), PAGE_SIZE, this) }

    private val router: ScreenIntentFactory by inject()

    /**
     * The holder is created in onViewCreated and set to null in onDestroyView. Every use goes
     * through ?., so a callback that arrives while there is no view does nothing.
     */
    private var zeroView: ZeroViewHolder? = null

    /**
     * Chooses which section reload requests. It stays false (news) until a tab click passes
     * SectionType.BLOGS. It is not saved in the Bundle, so a recreated fragment starts on news.
     */
    private var showBlogs = false

    /**
     * The adapter is built once, at the first onViewCreated, and is kept for the fragment's whole
     * life, across later views. Its lambdas read viewBinding and presenter only when they are
     * called.
     */
    private val feedAdapter by lazy {
        // Listeners given as empty lambdas make those rows' actions do nothing on this screen.
        // isUserContent and isModerator are always false here.
        FeedAdapter(
            // Binding the last row asks for the next page: the request (and its progress row) waits
            // until the list's layout ends.
            nextNewsListener = { page, date -> viewBinding.recyclerView.post { presenter.switchToNews(page, date) } },
            nextBlogPostListener = { page, date -> viewBinding.recyclerView.post { presenter.switchToBlogs(page, date) } },
            onBrowseListener = { url -> activity?.openUrl(url) },
            onMatchBigTeaserListener = { },
            discussListener = { },
            chatListener = { },
            onNewsClickListener = { news -> presenter.openItem(news) },
            onBlogPostClickListener = { blog -> startActivity(router.getPersonIntent(blog.id)) },
            onCommentListener = { type, id, _ -> startActivity(router.getCommentScreenIntent(type, id)) },
            reactionListener = { _, _, _, _, _ -> },
            onScrollViewListener = { ids -> trackEvent(AnalyticsEvent.SCROLL_VIEW.singleParam(ArrayList(ids))) },
            onMatchSmallTeaserListener = { match ->
                startActivity(router.getFullscreenIntent(match.id, match.season?.id, match.home?.team?.id, match.away?.team?.id))
            },
            onMatchPageSelectedListener = { _, _ -> },
            onPollListener = { _, _, _, _ -> },
            onNotifyListener = { },
            onShareListener = { _, _, _ -> },
            onTabClickListener = ::switchSection,
            onUserClickListener = { userId -> startActivity(router.getVideoIntent(userId)) },
            onComplaintBlogPost = { },
            onRemoveBlogPost = { },
            onEditBlogPost = { },
            onBanUser = { userId -> startActivity(router.getArticleIntent(userId)) },
            isUserContent = { false },
            isModerator = { false },
            onOpenPopupMenuListener = { },
            onClosePopupMenuListener = { },
            onOpenBlogPostEditor = { presenter.openLink() },
            getBannerAdPlace = { SCREEN_NAME },
            onClickBettingListener = { _, _ -> },
            onShowBettingListener = { _, _ -> },
            analyticsEvent = ::trackEvent,
            buySubscribeListener = { },
            onOpenBookListener = { url -> activity?.openUrl(url) },
            rateAppListener = { },
            feedbackListener = { },
            onCloseListener = { },
            onShowListener = { },
            sendFeedbackListener = { feedback -> presenter.sendRateAppFeedback(feedback) },
            onClickBettingCustomAdListener = { url -> activity?.openUrl(url) },
            mainPreferences = preferences,
            fakeUserBanListener = { },
            fakeUserReportListener = { }
        )
    }

    override fun getStartupTasks(): List<Module> = listOf(
        userCoreModule, newsModule, getBlogsModule(), CommentModule2.module, CommentModule2.databaseModule,
        matchModule, rateAppModule, bettingModule, FeedModule.getModule()
    )

    override fun getLayoutRes() = R.layout.fragment_feed

    /**
     * The same SCREEN_NAME is also returned as the banner ad place, so analytics and ads report
     * this screen under one name.
     */
    override fun getAnalyticsParams(): Map<String, Any> = mapOf("screen" to SCREEN_NAME)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = feedAdapter
            // A pull first logs the PTR event, then runs the same reload as the first load, so a
            // pull restarts paging from the current time.
            refreshLayout.setOnRefreshListener {
                trackEvent(AnalyticsEvent.PTR.defaultParams())
                reload()
            }
        }
        // The zero view sits over the header and retries through reload. It is hidden straight
        // away so it does not cover the list before the first result arrives.
        zeroView = ZeroViewHolder(viewBinding.header.root, ::reload)
        zeroView?.hide()
        reload()
    }

    /**
     * The presenter is asked to cancel pending work before the view goes. The zero view holder is
     * dropped because it was built over the old view.
     */
    override fun onDestroyView() {
        presenter.cancelPending()
        zeroView = null
        super.onDestroyView()
    }

    /**
     * The presenter is released only here, not in onDestroyView, because it is injected once per
     * fragment and outlives individual views.
     */
    override fun onDestroy() {
        presenter.refresh()
        presenter.dispose()
        super.onDestroy()
    }

    private fun reload() {
        // Each reload passes a fresh now(), so the first page starts at the current second.
        if (showBlogs) presenter.reloadBlogs(now()) else presenter.reloadNews(now())
    }

    private fun switchSection(section: SectionType) {
        // Any section other than BLOGS selects news.
        showBlogs = section == SectionType.BLOGS
        reload()
    }

    /**
     * New items are appended to whatever the adapter already holds; for example, 20 rows plus a
     * page of 20 gives 40. It is showLoading's clear that makes a reload start from an empty list.
     * INVISIBLE hides the list but keeps its layout space.
     */
    override fun showItems(refresh: Boolean, items: List<Any>) {
        if (refresh) {
            feedAdapter.setItems(feedAdapter.getItems() + items)
        }
        viewBinding.recyclerView.visibility = if (refresh) View.VISIBLE else View.INVISIBLE
    }

    override fun showItem(item: NewsItem) {
        startActivity(router.getNewsScreenIntent(item.id))
    }

    override fun setRateAppFeedbackSent(sent: Boolean) {}

    override fun showBettingOffers(bettingOfferList: BettingOffersModel) {}

    override fun showLoading() {
        feedAdapter.setItems(emptyList())
    }

    /**
     * The action depends on the runtime type of the wrapped value: a score pair updates the teaser
     * result, and a live event is applied to the adapter. Any other type falls through the when
     * and is ignored.
     */
    override fun updateMatchEvent(matchId: String?, it: EventEntity) {
        val event = it.value
        when (event) {
            is ScorePairEntity -> feedAdapter.setMatchResultInBlock(event)
            is MatchEvent -> feedAdapter.applyLiveMatchEvent(event)
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        viewBinding.shimmer.root.visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    override fun setEmpty(empty: Boolean) {
        viewBinding.refreshLayout.isRefreshing = empty
    }

    override fun setLoadingMore(loading: Boolean) {
        // Shows the adapter's progress row while the presenter is loading the next page, and
        // removes it when loading ends.
        feedAdapter.updateProgressItem(loading)
    }

    override fun setEndReached(flag: Boolean) {
        if (flag) zeroView?.show() else zeroView?.hide()
    }

    /**
     * When refresh is false the zero view is only hidden. On a refresh, network errors get the
     * network-error state and any other error gets the generic state with the throwable.
     */
    override fun showLoadError(refresh: Boolean, error: Throwable?) {
        when {
            !refresh -> zeroView?.hide()
            error.isNetworkError() -> zeroView?.showNetworkError()
            else -> zeroView?.showError(error)
        }
    }

    override fun showAppendError(refresh: Boolean, error: Throwable?) {
        // The error row is shown only when refresh is true and the adapter already has rows. For
        // example, refresh true with 0 items passes false.
        feedAdapter.updateErrorItem(refresh && feedAdapter.itemCount > 0, error)
    }

    override fun openLink(shareLink: String?) {
        // A null link does nothing. A non-null link is opened only while the fragment is attached
        // to an activity.
        shareLink?.let { activity?.openUrl(it) }
    }

    override fun openShare(sessionToken: String, lang: String, team: String, shareLink: String?) {
        startActivity(router.getProfileIntent(sessionToken, lang, team, shareLink))
    }

    /**
     * Integer division truncates the milliseconds; for example, 12_345_678 ms gives 12_345 s.
     */
    private fun now() = System.currentTimeMillis() / 1000

    private companion object {
        /**
         * Passed to the presenter when it is injected, as the page size it uses.
         */
        const val PAGE_SIZE = 20
        const val SCREEN_NAME = "feed"
    }
}
