/*
 * Shows a paginated news feed for one player tag, with inline ads, reactions, polls and sharing.
 * onViewCreated builds the list and the ad inserter, observes three newsViewModel streams and then
 * calls loadNews. First-page results replace the adapter items, next-page results are appended,
 * and both pass through insertBanners. pageInfo is the shared paging state: each success stores
 * it, each error clears it, and the adapter's nextListener reads it to ask for the following page.
 * The reaction and notification view models receive this fragment as a parameter and report back
 * through dispatchEvent, logError and showDialog, while reportScrollView flushes the viewed news
 * ids the adapter collects.
 */
package etalon.sports.ru.player.profile

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.callback.LoadCallbacks
import app.content.model.NewsEntity
import app.content.model.PollOptionEntity
import etalon.sports.ru.LoadState
import etalon.sports.ru.ObjectType
import etalon.sports.ru.PageInfo
import etalon.sports.ru.Resource
import etalon.sports.ru.ads.AdHolder
import etalon.sports.ru.ads.AdItem
import etalon.sports.ru.ads.Ads
import etalon.sports.ru.ads.BannerFrequency
import etalon.sports.ru.ads.natives.NativeAdsInserter
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.auth.ui.other.startAuthForResult
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.comment.other.trackCommentsOpen
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.content.ContentItem
import etalon.sports.ru.content.enums.EntityType
import etalon.sports.ru.content.enums.TagTypeEnum
import etalon.sports.ru.content.model.LabelModel
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.content.other.shareNews
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.extension.showError
import etalon.sports.ru.extension.makeToast
import etalon.sports.ru.extension.openUrl
import etalon.sports.ru.extension.showResourceError
import etalon.sports.ru.more.R as MoreR
import etalon.sports.ru.more.notification.NotificationDialogView
import etalon.sports.ru.more.notification.NotificationView
import etalon.sports.ru.more.notification.dialog.NotificationType
import etalon.sports.ru.more.notification.dialog.showAccessSystemNotification
import etalon.sports.ru.more.notification.module.notificationModule
import etalon.sports.ru.news.NewsTagViewModel
import etalon.sports.ru.news.list.NewsViewHolder
import etalon.sports.ru.news.module.newsModule
import etalon.sports.ru.player.R
import etalon.sports.ru.player.databinding.FragmentPlayerNewsBinding
import etalon.sports.ru.player.model.PlayerModel
import etalon.sports.ru.rate.RateEventListener
import etalon.sports.ru.rate.RateView
import etalon.sports.ru.rate.module.rateModule
import etalon.sports.ru.rate.module.rateViewModule
import etalon.sports.ru.tags.NewsAdapter
import etalon.sports.ru.user.module.coreModule
import app.content.model2.NewsItem
import app.content.model2.PollModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import app.rate.model.ReactModel
import reaction.analytics.addReactionContentError
import reaction.analytics.buildReactionEvent
import reaction.ReactionAction
import reaction.UserReaction
import resources.ColorIds
import timer.MatchTimer
import zeroview.ZeroViewHolder

class PlayerNewsFragment : BaseFragment(), NotificationDialogView, RateEventListener {

    private val screenRouter: ScreenIntentFactory by inject()
    private val viewBinding by viewBinding(FragmentPlayerNewsBinding::bind)
    /**
     * Injected with this fragment as its parameter, so the notification view model can call back
     * into showDialog here; it is disposed in onDestroy.
     */
    private val notificationViewModel: NotificationView by inject { parametersOf(this) }
    private val newsViewModel: NewsTagViewModel by viewModel()
    /**
     * Gives an empty string when the argument is missing; the key must match the one written in
     * newInstance.
     */
    private val tagId: String by lazy {
        arguments?.getString("arg_tag_id").orEmpty()
    }
    private val tagType: TagTypeEnum? by lazy {
        arguments?.getParcelable("arg_tag_type")
    }
    private lateinit var nativeAdController: NativeAdsInserter

    /**
     * Also receives this fragment, so reaction results come back through dispatchEvent and
     * logError.
     */
    private val rateViewModel: RateView by inject { parametersOf(this) }
    private lateinit var zeroViewHolder: ZeroViewHolder
    /**
     * Stays null until onViewCreated creates it, which is why onStart, onStop and copyText reach
     * it through safe calls.
     */
    private var viewTracker: MatchTimer? = null
    /**
     * Cursor of the last loaded page. It is null before the first success and after any error, so
     * no further page is requested until a load succeeds again.
     */
    private var pageInfo: PageInfo? = null

    private val tagAdapter by lazy {
        NewsAdapter(
            nextListener = {
                pageInfo?.let {
                    // Asks for the next page only when the last page said one exists, passing its
                    // endCursor; the result arrives through getNewsListByTagNext and
                    // handleNewsResult appends it.
                    if (it.hasNextPage) {
                        newsViewModel.requestTagNextPage(tagId, it.endCursor)
                    }
                }
            },
            onBrowseListener = { link ->
                trackEvent(AnalyticsEvent.LINK.singleParam(link))
                reportScrollView()
                requireContext().openUrl(link)
            },
            onClickListener = { news ->
                if (news.isSponsored) {
                    // A sponsored item with sponsor text has that text copied instead of opening
                    // details, and one without text opens like ordinary news. This matches the
                    // sponsored flag in buildPhotoLabel.
                    if (news.sponsorText.isNullOrEmpty()) {
                        openNewsDetails(news)
                    } else {
                        copyText(news.sponsorText)
                    }
                } else {
                    openNewsDetails(news)
                }
                reportScrollView()
            },
            onCommentListener = { objectType, objectId, commentsPath ->
                trackCommentsOpen(commentsPath)
                startObjectActivity(objectType, objectId)
                reportScrollView()
            },
            reactionListener = { reactAction, objectType, objectId, currentReaction, likes ->
                rateViewModel.reactToObject(
                    reactAction,
                    objectType,
                    objectId,
                    currentReaction,
                    likes
                )
            },
            onPollListener = { newsId, blockId, oId, oName ->
                newsViewModel.vote(newsId, blockId, oId)
                trackEvent(AnalyticsEvent.POLL_VOTE.pairParams(blockId, oName))
            },
            onShareListener = { newsId, text, url ->
                trackEvent(AnalyticsEvent.SHARE_NEWS.singleParam(newsId))
                requireContext().shareNews(text, url)
            },
            onScrollViewListener = { pageIds ->
                trackEvent(AnalyticsEvent.SCROLL_VIEW.singleParam(pageIds))
            }
        )
    }

    override fun getLayoutRes(): Int =
        R.layout.fragment_player_news

    override fun getStartupTasks(): List<Module> = listOf(
        newsModule,
        rateViewModule,
        rateModule,
        notificationModule,
        coreModule
    )

    override fun dispatchEvent(
        typeAction: ReactionAction,
        react: ReactModel,
        currentReaction: UserReaction,
        objectType: ObjectType,
        likes: Int
    ) {
        // The adapter gets the new reaction and like count first; the notification prompt and
        // analytics follow.
        reactToNews(react, currentReaction, likes)

        // Only a rate on a news object asks for the system notification prompt, which can lead to
        // showDialog.
        if (typeAction == ReactionAction.RATE && objectType == ObjectType.NEWS) {
            notificationViewModel.showSystemNotificationDialog(NotificationType.NEWS)
        }
        trackEvent(buildReactionEvent(typeAction, react, "content"))
    }

    override fun logError(
        messageId: String,
        currentReaction: UserReaction,
        err: Throwable,
        objectType: ObjectType
    ) {
        // A failed reaction puts the adapter's item back to currentReaction, so the list does not
        // keep showing a reaction that did not go through.
        updateReaction(messageId, currentReaction)
        addReactionContentError(currentReaction, requireContext(), err)
        // The three callbacks track a server error with its parameter, track a network error, or
        // report viewed ids and start the auth flow through scrollToTop.
        requireContext().showError(
            err,
            { trackEvent(AnalyticsEvent.ERROR_SERVER.singleParam(it)) },
            { trackEvent(AnalyticsEvent.ERROR_NETWORK.defaultParams()) },
            { scrollToTop() }
        )
    }

    override fun trackEvent(event: Map<String, Any>) {
        // Every event is sent with getAnalyticsParams, so all analytics from this screen carry the
        // player tag route built from tagId.
        analytics.trackEvent(event, getAnalyticsParams())
    }

    override fun getAnalyticsParams(): Map<String, Any> =
        DeepLinkRoute.PLAYER_TAG.buildPath(tagId)

    override fun showDialog(type: NotificationType) {
        val context = requireContext()
        // The prompt uses the news-like text and the "news_like" key whatever type is passed;
        // confirming it enables notifications through notificationViewModel.
        showAccessSystemNotification(context, MoreR.string.notification_news_like, "news_like") {
            notificationViewModel.setEnabled(true)
        }
    }

    override fun onDestroy() {
        // Both injected view models are disposed before super.onDestroy, which ties their lifetime
        // to the fragment rather than to its view.
        notificationViewModel.dispose()
        rateViewModel.dispose()

        super.onDestroy()
    }

    override fun onPause() {
        // The ad inserter runs only between onResume and onPause. It exists by then because
        // onViewCreated runs before onResume.
        nativeAdController.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        nativeAdController.start()
        trackScreenView()
    }

    override fun onStart() {
        super.onStart()
        viewTracker?.onStart()
    }

    override fun onStop() {
        viewTracker?.onStop()
        // Flushes viewed news ids whenever the screen stops, so ids collected since the last flush
        // are not lost.
        reportScrollView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        // A new MatchTimer is made for each view and tinted with the primary color; copyText also
        // goes through it.
        viewTracker = MatchTimer(requireActivity()).apply {
            color = ContextCompat.getColor(requireContext(), ColorIds.primary)
        }

        // The zero view's refresh action reruns loadNews, the same request used on first load.
        zeroViewHolder = ZeroViewHolder(
            rootView = binding.errorBinding.root,
            onRefresh = { loadNews() },
            onNotify = { trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(it)) }
        )
        binding.rvNews.layoutManager = LinearLayoutManager(activity)
        binding.rvNews.adapter = tagAdapter
        // nativeAdController is created for each new view, because it holds binding.rvNews.
        nativeAdController = NativeAdsInserter(binding.rvNews, "tagfeed", preferences)
        nativeAdController.setAdUnit(RemoteConfigManager.variantName)

        // The first-page stream replaces items, the next-page stream appends them, and the vote
        // stream answers votes sent by onPollListener. All three are bound to viewLifecycleOwner.
        newsViewModel.getNewsListByTag().observe(viewLifecycleOwner) { handleTagsResult(it) }
        newsViewModel.getNewsListByTagNext().observe(viewLifecycleOwner) { handleNewsResult(it) }
        newsViewModel.getVoteResult().observe(viewLifecycleOwner) { handleOptionResult(binding, it) }
        loadNews()
    }

    private fun addTagItems(listNews: List<NewsEntity>) {
        // The current items, ads included, are copied and the new page converted by toNewsItems is
        // appended. insertBanners then resumes from the last ad already present, so earlier
        // placements stay where they were.
        val list = tagAdapter.items.toMutableList()
        list.addAll(newsViewModel.toNewsItems(listNews))
        val withAds = insertBanners(list)
        tagAdapter.updateItems(withAds)
    }

    private fun setTagItems(listNews: List<NewsEntity>) {
        // Replaces everything: the previous items and their ads are dropped, and banners are
        // placed from the start of the new list.
        val list = newsViewModel.toNewsItems(listNews).toMutableList<Any>()
        val withAds = insertBanners(list)
        tagAdapter.updateItems(withAds)
    }

    // Inserts ad items between content items, starting after the last ad already in the list.
    private fun insertBanners(list: MutableList<Any>): List<Any> {
        // Banners are added only when Ads reports the threshold reached and ads are not disabled;
        // otherwise a plain copy of the list is returned.
        val frequency = BannerFrequency.forType(RemoteConfigManager.leadStyle)
        return if (Ads.isThresholdReached && Ads.isAdDisabled.not()) {
            // Trace: with no ad in the list, indexOfLast gives -1, which is coerced to 0. Each
            // ContentItem at or past startPosition asks bannersFor(startPosition) for a spacing,
            // and when offset equals it an AdItem goes before that item and offset resets. If
            // bannersFor returned 3 for content items c0..c3, offset would run 0,1,2,3, so one ad
            // lands before c3 and offset restarts at 1. Non-content items are copied without being
            // counted.
            var startPosition = (list.indexOfLast { it is AdHolder }).coerceAtLeast(0)
            var offset = 0
            val withAds = mutableListOf<Any>()
            list.forEachIndexed { index, item ->
                if (item is ContentItem && index >= startPosition) {
                    val bannerTextPlace = frequency.bannersFor(startPosition)
                    if (offset == bannerTextPlace) {
                        withAds.add(AdItem())
                        offset = 0
                    }
                    startPosition++
                    offset++
                }
                withAds.add(item)
            }
            withAds
        } else {
            list.toList()
        }
    }

    private fun indexOfNewsId(newsId: String): Int {
        // Returns -1 when no NewsItem has that id; findNewsPosition turns that into null.
        return tagAdapter.items.indexOfFirst { it is NewsItem && it.id == newsId }
    }

    private fun Map<*, *>.extractNewsId(): String? {
        // Reads the news id from a result's inputData map. A missing or non-string value gives
        // null, so the poll handlers skip that result.
        return this["newsId"] as? String
    }

    private fun findNewsPosition(newsId: String): Int? {
        return indexOfNewsId(newsId).takeIf { idx -> idx != -1 }
    }

    private fun NewsItem.buildPhotoLabel(): PhotoLabelModel {
        // The sponsored label is set only when sponsorText is present, the same rule the click
        // handler uses to choose between copying and opening.
        val labelModel = LabelModel(
            isEditorial = isEditorial,
            isUGC = isUgc,
            isSponsored = isSponsored && sponsorText.isNullOrEmpty().not(),
            ugcType = ugcType
        )
        return PhotoLabelModel(photo, labelModel)
    }

    private fun startObjectActivity(objectType: ObjectType, objectId: String) {
        val intent = screenRouter.getCommentScreenIntent(objectType, objectId)
        startActivity(intent)
    }

    private fun copyText(text: String?) {
        text?.let { viewTracker?.copy(it) }
    }

    private fun openNewsDetails(news: NewsItem) {
        startActivity(screenRouter.getLinkIntent(news.id, news.buildPhotoLabel()))
    }

    private fun reportScrollView() {
        // Tracks the ids the adapter collected and then clears them, so each batch is sent once;
        // nothing is tracked when no ids were collected.
        if (tagAdapter.getViewedNewsIds().isNotEmpty()) {
            trackEvent(AnalyticsEvent.SCROLL_VIEW.singleParam(tagAdapter.getViewedNewsIds()))
            tagAdapter.clearViewedNewsIds()
        }
    }

    private fun scrollToTop() {
        reportScrollView()
        // Reports viewed ids, then starts the auth flow on the root layout. Both error displays
        // pass this as their third callback.
        startAuthForResult(viewBinding.ltRoot, true)
    }

    private fun handleError(res: Resource<*>) {
        requireActivity().showResourceError(
            res,
            { trackEvent(AnalyticsEvent.ERROR_SERVER.singleParam(it)) },
            { trackEvent(AnalyticsEvent.ERROR_NETWORK.defaultParams()) },
            { scrollToTop() })
    }

    private fun handleOptionResult(binding: FragmentPlayerNewsBinding, res: Resource<PollOptionEntity?>) {
        when (res.status) {
            LoadState.SUCCESS -> {
                // Both the new option and the request's inputData must be present. The first
                // PollModel block of the matching item gets its votedOption set and the row is
                // rebound; if the item is no longer in the list, nothing changes.
                applyIfBothNonNull(res.data, res.inputData) { pollOption, data ->
                    data.extractNewsId()?.let { newsId ->
                        findNewsPosition(newsId)
                            ?.let { position ->
                                val news = tagAdapter.items[position] as NewsItem
                                news.blocks.find { it is PollModel }?.let { item ->
                                    val poll = item as PollModel
                                    poll.info?.votedOption = newsViewModel.toPollOption(pollOption)
                                }
                                tagAdapter.notifyItemChanged(position)
                            }
                    }
                }
            }

            LoadState.ERROR -> {
                res.inputData?.let { data ->
                    data.extractNewsId()?.let { newsId ->
                        findNewsPosition(newsId)?.let { position ->
                            val viewHolder = binding.rvNews.findViewHolderForAdapterPosition(position)
                            if (viewHolder != null && viewHolder is NewsViewHolder) {
                                viewHolder.clearPoll()
                            }
                        }
                    }
                }
                val errorMessage = res.error?.message
                if (errorMessage != null) {
                    context?.makeToast(errorMessage, Toast.LENGTH_SHORT)?.show()
                }
            }

            else -> {}
        }
    }

    private fun showLoading(show: Boolean) {
        // With items already shown, the adapter's inline progress is used, otherwise the
        // full-screen progress view, so loading a further page never blanks the list.
        if (tagAdapter.items.isNotEmpty()) {
            tagAdapter.setProgressVisible(show)
        } else {
            viewBinding.progress.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun handleTagsResult(res: Resource<List<NewsEntity>?>?) {
        res ?: return
        when (res.status) {
            LoadState.SUCCESS -> {
                // Stores the new cursor before replacing items, so the next nextListener call
                // continues from this page.
                pageInfo = res.pageInfo
                showLoading(false)
                showErrorOrEmpty(res)
                res.data?.let { setTagItems(it) }
            }

            LoadState.ERROR -> {
                // Clearing pageInfo stops further paging. An empty list shows the error in the
                // zero view, while a populated one keeps its items and shows the error through
                // handleError.
                pageInfo = null
                showLoading(false)
                if (tagAdapter.items.isEmpty()) {
                    showErrorOrEmpty(res, showError = true)
                } else {
                    handleError(res)
                }
            }

            LoadState.EMPTY -> {
                showLoading(false)
                showErrorOrEmpty(res)
            }

            LoadState.LOADING -> {
                // Hides any zero view before progress appears, since showErrorOrEmpty without
                // showError only calls hide.
                showErrorOrEmpty(res)
                showLoading(true)
            }

            else -> {}
        }
    }

    /**
     * Handles states the same way as handleTagsResult, except that a successful page is appended
     * through addTagItems instead of replacing the list.
     */
    private fun handleNewsResult(res: Resource<List<NewsEntity>?>?) {
        res ?: return
        when (res.status) {
            LoadState.SUCCESS -> {
                pageInfo = res.pageInfo
                showLoading(false)
                showErrorOrEmpty(res)
                res.data?.let { addTagItems(it) }
            }

            LoadState.ERROR -> {
                pageInfo = null
                showLoading(false)
                if (tagAdapter.items.isEmpty()) {
                    showErrorOrEmpty(res, showError = true)
                } else {
                    handleError(res)
                }
            }

            LoadState.EMPTY -> {
                showLoading(false)
                showErrorOrEmpty(res)
            }

            LoadState.LOADING -> {
                showErrorOrEmpty(res)
                showLoading(true)
            }

            else -> {}
        }
    }

    private fun showErrorOrEmpty(
        res: Resource<*>,
        showError: Boolean = false
    ) {
        // With showError the error goes through handleError twice: the first callback set hides
        // the empty state on success, and the second shows res.error in the zero view on failure.
        // Without it the zero view is simply hidden, which is what the success, empty and loading
        // states use.
        if (showError) {
            res.error?.let { e ->
                e.handleError(object : LoadCallbacks {

                    override fun onLoadStarted() {}

                    override fun onLoadSucceeded() {
                        zeroViewHolder.hideEmpty()
                    }

                    override fun onLoadFailed() {
                        e.message
                    }
                })
            }

            res.error?.let { e ->
                e.handleError(object : LoadCallbacks {
                    override fun onLoadStarted() {}
                    override fun onLoadSucceeded() {}
                    override fun onLoadFailed() {
                        e.message
                        zeroViewHolder.showError(res.error)
                    }
                }
                )
            }
        } else {
            zeroViewHolder.hide()
        }
    }

    private fun loadNews() {
        // Asks for the first page of tagId as a player entity; results come back through
        // getNewsListByTag.
        newsViewModel.selectTag(tagId, EntityType.PLAYER)
    }

    private fun reactToNews(react: ReactModel, currentReaction: UserReaction, likes: Int) {
        // Sets the user's reaction and the like count on the item whose id is react.objectID.
        tagAdapter.updateReactionWithCount(currentReaction, react.objectID, likes)
    }

    private fun updateReaction(id: String, currentReaction: UserReaction) {
        tagAdapter.updateReaction(currentReaction, id)
    }

    companion object {
        /**
         * Builds the fragment with the player id as tag id and the PLAYER tag type, under the keys
         * that tagId and tagType read back.
         */
        fun newInstance(model: PlayerModel): PlayerNewsFragment = PlayerNewsFragment().apply {
            arguments = Bundle().apply {
                putString("arg_tag_id", model.id)
                putParcelable("arg_tag_type", TagTypeEnum.PLAYER)
            }
        }
    }
}
