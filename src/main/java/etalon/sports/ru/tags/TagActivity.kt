/*
 * Shows a news feed for one tag whose id, type and title come from the launching intent's extras.
 * onCreate attaches the adapter and registers observers for the first page, the next page and poll
 * vote results, then calls loadTag. Those results update the shared pagination cursor, the two
 * loading indicators, the zero view and the adapter's item list. Adapter callbacks are small
 * nested classes that hold the activity and forward clicks, votes, shares and reactions to the
 * view models, the router and analytics. News ids the adapter records as viewed are sent as one
 * scroll-view event before the user leaves the feed and in onStop.
 */
package etalon.sports.ru.tags

import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.content.model.NewsEntity
import app.content.model.PollOptionEntity
import app.ui.callback.ErrorCallback
import etalon.sports.ru.ObjectType
import etalon.sports.ru.PageInfo as Pagination
import etalon.sports.ru.Resource
import etalon.sports.ru.LoadState as ResourceState
import etalon.sports.ru.ads.AdHolder
import etalon.sports.ru.ads.AdItem
import etalon.sports.ru.ads.Ads
import etalon.sports.ru.ads.BannerFrequency
import etalon.sports.ru.ads.natives.NativeAdsInserter
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.auth.ui.other.startAuthForResult
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.comment.CommentSectionType
import etalon.sports.ru.comment.module.CommentModule2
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
import etalon.sports.ru.extension.makeToast
import etalon.sports.ru.extension.openUrl
import etalon.sports.ru.extension.showError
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
import etalon.sports.ru.rate.RateEventListener
import etalon.sports.ru.rate.RateView
import etalon.sports.ru.rate.module.rateModule
import etalon.sports.ru.rate.module.rateViewModule
import etalon.sports.ru.user.module.coreModule as userCoreModule
import app.binding2.MatchListBinding
import browser.MatchTimer
import app.content.model2.NewsItem
import app.content.model2.PollModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import reaction.analytics.buildReactionEvent
import reaction.analytics.addReactionContentError
import reaction.ReactionAction
import reaction.UserReaction
import app.rate.model.ReactModel
import resources.R as RA
import zeroview.ZeroViewHolder

class TagActivity : BaseActivity(), NotificationDialogView, RateEventListener {

    private val router: ScreenIntentFactory by inject()

    /**
     * The activity passes itself as the factory parameter, since it implements
     * NotificationDialogView; the instance is disposed in onDestroy.
     */
    private val notificationViewModel: NotificationView by inject {
        parametersOf(this)
    }

    /**
     * Falls back to an empty string when the extra is missing, so loadTag and paging still receive
     * a non-null id.
     */
    private val tagId: String by lazy {
        intent.extras?.getString(ARG_TAG_ID) ?: ""
    }

    /**
     * Nullable; getAnalyticsParams substitutes an empty code when no type was passed.
     */
    private val tagType: TagTypeEnum? by lazy {
        intent.extras?.getParcelable<TagTypeEnum>(ARG_TAG_TYPE)
    }

    /**
     * Receives this activity as a parameter, which implements RateEventListener through
     * dispatchEvent and logError below; disposed in onDestroy.
     */
    private val rateViewModel: RateView by inject {
        parametersOf(this)
    }

    private val viewBinding: MatchListBinding by viewBinding(MatchListBinding::bind, R.id.ltRoot)

    private val tagTitle: String by lazy {
        intent.extras?.getString(ARG_TAG_TITLE) ?: ""
    }

    /**
     * Lazy so the recycler view exists before the inserter is built; started in onResume and
     * stopped in onPause.
     */
    private val nativeAds by lazy {
        NativeAdsInserter(viewBinding.recycler, "tagfeed", preferences)
    }

    /**
     * Cursor of the last successful page, from either the first-page or the next-page load. Errors
     * reset it to null, and LoadMoreAction requests nothing while it is null.
     */
    private var pagination: Pagination? = null

    /**
     * Lazy, so the first access in onCreate happens after the binding is usable; each listener
     * holds this activity and calls back into it.
     */
    private val tagAdapter by lazy {
        NewsAdapter(
            nextListener = LoadMoreAction(this),
            onBrowseListener = LinkClickHandler(this),
            onClickListener = NewsClickHandler(this),
            onCommentListener = CommentClickHandler(this),
            reactionListener = ReactionHandler(this),
            onPollListener = PollVoteHandler(this),
            onShareListener = ShareHandler(this),
            onScrollViewListener = ScrollViewHandler(this)
        )
    }

    /**
     * Sends every viewed id as one event and then clears the adapter's set, so the same ids are
     * not sent twice; nothing is sent when none were recorded.
     */
    private fun trackScrollView() {
        if (tagAdapter.getViewedNewsIds().isNotEmpty()) {
            trackEvent(AnalyticsEvent.SCROLL_VIEW.singleParam(tagAdapter.getViewedNewsIds()))
            tagAdapter.clearViewedNewsIds()
        }
    }

    /**
     * Pending scroll views are flushed first because the auth screen takes the user away from the
     * feed.
     */
    private fun showAuthPrompt() {
        trackScrollView()
        val root = viewBinding.root
        startAuthForResult(root, true)
    }

    private val newsViewModel: NewsTagViewModel by viewModel()

    /**
     * Applies a poll vote result; inputData carries the request's "newsId", which locates the row.
     * On error, the poll in that row's holder is reset, but only if the row is currently laid out,
     * because findViewHolderForAdapterPosition returns null for rows that are off screen.
     */
    private fun handleNewsState(result: Resource<PollOptionEntity?>) {
        when (result.status) {
            ResourceState.ERROR -> {
                result.inputData?.let {
                    it.extractNewsId()?.let { id ->
                        getItemPosition(id)?.let { position ->
                            (viewBinding.recycler.findViewHolderForAdapterPosition(position) as? NewsViewHolder)?.let { holder ->
                                holder.clearPoll()
                            }
                        }
                    }
                }

                // The elvis return leaves the method without a toast when the error carries no
                // message.
                val message = result.error?.message ?: return
                makeToast(message, Toast.LENGTH_SHORT).show()
            }

            ResourceState.SUCCESS -> {
                // On success, the first PollModel block of the matching row gets the option
                // converted by toPollOption, and the row is redrawn.
                applyIfBothNonNull(result.data, result.inputData) { optionEntity, data ->
                    data.extractNewsId()?.let { id ->
                        getItemPosition(id)?.let { position ->
                            val news = tagAdapter.items[position] as NewsItem
                            news.blocks.find { block ->
                                block is PollModel
                            }?.let { block ->
                                val poll = (block as PollModel).voteInfo
                                poll?.votedOption = newsViewModel.toPollOption(optionEntity)
                            }

                            // Redraws the row even when no poll block was found.
                            tagAdapter.notifyItemChanged(position)
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Yields null when the key is absent or holds a non-String, which skips both the reset and the
     * update.
     */
    private fun Map<Any, Any>.extractNewsId(): String? = this["newsId"] as? String

    /**
     * loadTag runs last, after the adapter is attached and all three observers are registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.apply {
            toolbar.title = tagTitle
            toolbar.setNavigationOnClickListener { onBackPressed() }

            refresher.setColorSchemeColors(ContextCompat.getColor(this@TagActivity, RA.color.primary))
            // Pull-to-refresh reloads from the first page, just as the initial load and the zero
            // view's retry button do.
            refresher.setOnRefreshListener { loadTag() }

            // Bound in onStart and unbound in onStop; showNotice opens external links through it.
            feedHelper = MatchTimer(this@TagActivity).apply {
                setToolbarColor(ContextCompat.getColor(this@TagActivity, RA.color.primary))
            }

            // The first callback retries the load; the second tracks the label the user reports as
            // an ERROR_NOTIFY_US event.
            zeroViewHolder =
                ZeroViewHolder(toolbarBinding.root, {
                    loadTag()
                }, { label ->
                    trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(label))
                })

            recycler.layoutManager = LinearLayoutManager(this@TagActivity)
            recycler.adapter = tagAdapter

            nativeAds.setAdUnit(RemoteConfigManager.variantName)

            // First-page results replace the list, while next-page results below are appended to
            // it.
            newsViewModel.getNewsListByTag().observe(this@TagActivity) { result ->
                onContentLoaded(this, result)
            }

            newsViewModel.getNewsListByTagNext().observe(this@TagActivity) { result ->
                onContentAppended(this, result)
            }

            newsViewModel.getVoteResult().observe(this@TagActivity) { result ->
                handleNewsState(result)
            }
        }

        loadTag()
    }

    /**
     * Passes the row position along, so the adapter can update both the reaction and its count for
     * that object.
     */
    private fun rateItem(react: ReactModel, userReaction: UserReaction, i: Int) {
        tagAdapter.updateReactionWithCount(userReaction, react.objectID, i)
    }

    /**
     * Always requests from the first page; the next page is requested by LoadMoreAction with the
     * stored cursor.
     */
    private fun loadTag() {
        newsViewModel.selectTag(tagId, EntityType.TAG)
    }

    /**
     * On SUCCESS, stores the cursor, stops both indicators, hides the zero view and replaces the
     * items, inserting ads. On ERROR, clears the cursor; with an empty list the zero view shows
     * the error, otherwise a dialog appears and the shown items stay. For example, a failed
     * refresh with 20 rows on screen leaves them in place.
     */
    private fun onContentLoaded(binding: MatchListBinding, result: Resource<out Any?>?) {
        result?.let {
            when (result.status) {
                ResourceState.SUCCESS -> {
                    pagination = result.pageInfo
                    binding.refresher.isRefreshing = false
                    setLoading(false)
                    showResultState(result, false)

                    (result.data as List<NewsEntity>?)?.let { sources ->
                        setItemsWithAds(sources)
                    }
                }

                ResourceState.LOADING -> {
                    showResultState(result, false)
                    // Pull-to-refresh already shows its own spinner, so the extra progress
                    // indicator is skipped to avoid showing two.
                    if (!binding.refresher.isRefreshing) {
                        setLoading(true)
                    }
                }

                ResourceState.ERROR -> {
                    pagination = null
                    setLoading(false)
                    if (tagAdapter.items.isEmpty()) {
                        showResultState(result, true)
                    } else {
                        showErrorDialog(result)
                    }
                    binding.refresher.isRefreshing = false
                }

                ResourceState.EMPTY -> {
                    setLoading(false)
                    showResultState(result, false)
                    binding.refresher.isRefreshing = false
                }

                else -> {}
            }
        }
    }

    /**
     * Server errors track their label and network errors are tracked without parameters; the third
     * callback opens the auth prompt.
     */
    private fun showErrorDialog(result: Resource<out Any?>) {
        showResourceError(result, { errorLabel ->
            trackEvent(AnalyticsEvent.ERROR_SERVER.singleParam(errorLabel))
        }, {
            trackEvent(AnalyticsEvent.ERROR_NETWORK.defaultParams())
        }, {
            showAuthPrompt()
        })
    }

    /**
     * Mirrors onContentLoaded, except that a successful page is appended rather than replacing the
     * list; a failed next page also clears the cursor, so scrolling further requests nothing until
     * a reload succeeds.
     */
    private fun onContentAppended(binding: MatchListBinding, result: Resource<out Any?>?) {
        result?.let {
            when (result.status) {
                ResourceState.SUCCESS -> {
                    pagination = result.pageInfo
                    binding.refresher.isRefreshing = false
                    setLoading(false)
                    showResultState(result, false)

                    (result.data as List<NewsEntity>?)?.let { sources ->
                        appendPage(sources)
                    }
                }

                ResourceState.LOADING -> {
                    showResultState(result, false)
                    if (!binding.refresher.isRefreshing) {
                        setLoading(true)
                    }
                }

                ResourceState.ERROR -> {
                    pagination = null
                    setLoading(false)
                    if (tagAdapter.items.isEmpty()) {
                        showResultState(result, true)
                    } else {
                        showErrorDialog(result)
                    }
                    binding.refresher.isRefreshing = false
                }

                ResourceState.EMPTY -> {
                    setLoading(false)
                    showResultState(result, false)
                    binding.refresher.isRefreshing = false
                }

                else -> {}
            }
        }
    }

    /**
     * With items present, the progress shows as the adapter's footer; with an empty list, the
     * full-screen progress view is used instead.
     */
    private fun setLoading(isLoading: Boolean) {
        val items = tagAdapter.items
        if (items.isNotEmpty()) {
            tagAdapter.setProgressVisible(isLoading)
        } else {
            viewBinding.progress.isVisible = isLoading
        }
    }

    /**
     * Ad placeholders go in only while the ad threshold is reached and ads are enabled.
     * displayedAd counts ContentItems since the last ad, and an AdItem is added in front of the
     * current item once that count equals freq.bannersFor(lastIdx). For example, if bannersFor
     * gave 3 and every item were content starting at index 0, ads would land before the items at
     * indexes 3, 6 and so on. Items that are not ContentItem are copied without being counted.
     */
    private fun setItemsWithAds(sources: List<NewsEntity>) {
        val withoutAds = newsViewModel.toNewsItems(sources).toMutableList()
        val freq = BannerFrequency.forType(RemoteConfigManager.leadStyle)

        val items = if (Ads.isThresholdReached && !Ads.isAdDisabled) {
            // Ad placeholders are inserted between content items, starting after the last ad already in the list
            var lastIdx = withoutAds.indexOfLast {
                it is AdHolder
            }.takeIf { it != -1 } ?: 0
            // The size is only an initial capacity; the list grows as AdItems are added.
            buildList<Any>(withoutAds.size) {
                var displayedAd = 0

                withoutAds.forEachIndexed { index, item ->
                    if (item is ContentItem && index >= lastIdx) {
                        if (displayedAd == freq.bannersFor(lastIdx)) {
                            displayedAd = 0
                            add(AdItem())
                        }

                        lastIdx += 1
                        displayedAd += 1
                    }

                    add(item)
                }
            }
        } else {
            withoutAds.toList()
        }

        tagAdapter.updateItems(items)
    }

    /**
     * Builds a new list from the current items plus the converted page; ad placeholders are not
     * inserted here.
     */
    private fun appendPage(sources: List<NewsEntity>) {
        val list = ArrayList(tagAdapter.items)
        list.addAll(newsViewModel.toNewsItems(sources))
        tagAdapter.updateItems(list)
    }

    /**
     * For an error, both listeners receive it through handleError: one shows the network error
     * state and the other shows the server error with result.error. In every other case, the zero
     * view is hidden.
     */
    private fun showResultState(result: Resource<out Any?>, isError: Boolean) {
        if (isError) {
            result.error?.let {
                it.handleError(ErrorStateListener(it, this))
            }
            result.error?.let {
                it.handleError(ErrorRetryListener(it, this, result))
            }
        } else {
            zeroViewHolder.hide()
        }
    }

    private fun openObjectScreen(objectType: ObjectType, objectId: String) {
        startActivity(router.getCommentScreenIntent(objectType, objectId))
    }

    private fun openNewsScreen(news: NewsItem) {
        startActivity(router.getLinkIntent(news.id, news.toPhotoLabelModel()))
    }

    /**
     * The external flag is set only when the item is external and has a non-empty URL, which
     * matches the test NewsClickHandler uses to open a link instead of the news screen.
     */
    private fun NewsItem.toPhotoLabelModel(): PhotoLabelModel {
        val photo = this.photo
        val label = LabelModel(
            isImportant,
            hasVideo,
            isExternal && !externalUrl.isNullOrEmpty(),
            labelText
        )
        return PhotoLabelModel(
            photo = photo,
            label = label
        )
    }

    /**
     * Maps the -1 returned for "not found" to null, so callers can chain with ?.let.
     */
    private fun getItemPosition(newsId: String) =
        tagAdapter.items.indexOfFirst { it is NewsItem && it.id == newsId }.takeIf { it != -1 }

    /**
     * Does nothing for a null text, or while feedHelper has not been created.
     */
    private fun showNotice(text: String?) {
        if (text != null) {
            feedHelper?.openUrl(text)
        }
    }

    /**
     * Updates the row first; a RATE on a NEWS object also asks the notification view model to
     * offer the system notification dialog, and the reaction is tracked with the "content" source.
     */
    override fun dispatchEvent(
        typeAction: ReactionAction,
        react: ReactModel,
        userReaction: UserReaction,
        type: ObjectType,
        position: Int,
    ) {
        rateItem(react, userReaction, position)
        if (typeAction == ReactionAction.RATE && type == ObjectType.NEWS) {
            notificationViewModel.showSystemNotificationDialog(NotificationType.NEWS)
        }
        trackEvent(buildReactionEvent(typeAction, react, "content"))
    }

    /**
     * On a failed reaction, updateReaction changes only the row's reaction without its count, the
     * error is recorded, and then it is shown with the same tracking and auth fallback as
     * showErrorDialog.
     */
    override fun logError(messageId: String, userReaction: UserReaction, error: Throwable, type: ObjectType) {
        markMessageReaction(messageId, userReaction)
        addReactionContentError(userReaction, this, error)
        showError(error, { text ->
            trackEvent(AnalyticsEvent.ERROR_SERVER.singleParam(text))
        }, {
            trackEvent(AnalyticsEvent.ERROR_NETWORK.defaultParams())
        }, {
            showAuthPrompt()
        })
    }

    private fun markMessageReaction(
        messageId: String,
        userReaction: UserReaction,
    ) {
        tagAdapter.updateReaction(userReaction, messageId)
    }

    private var feedHelper: MatchTimer? = null

    /**
     * Assigned in onCreate; showResultState and both error listeners read it, and reading it
     * before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var zeroViewHolder: ZeroViewHolder

    override fun onStart() {
        super.onStart()
        feedHelper?.bind()
    }

    /**
     * Flushing viewed ids here sends what the user saw whenever the screen leaves the foreground,
     * not only when they tap away.
     */
    override fun onStop() {
        feedHelper?.unbind()
        trackScrollView()
        super.onStop()
    }

    /**
     * Every event is sent together with this screen's parameters, which are built from the tag
     * type code and tag id.
     */
    override fun trackEvent(event: Map<String, Any>) {
        analytics.trackEvent(event, getAnalyticsParams())
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_tag
    }

    override fun getAnalyticsParams(): Map<String, Any> =
        DeepLinkRoute.FEED_TAG.buildPathWithId(
            tagType?.code ?: "", tagId
        )

    /**
     * Koin modules this screen loads before its injected members resolve, including both comment
     * modules.
     */
    override fun getStartupTasks(): List<Module> {
        return listOf(
            newsModule,
            rateViewModule,
            rateModule,
            notificationModule,
            userCoreModule,
            CommentModule2.module,
            CommentModule2.databaseModule,
        )
    }

    /**
     * Confirming the system notification access prompt enables notifications through the view
     * model.
     */
    override fun showDialog(type: NotificationType) {
        showAccessSystemNotification(
            this, MoreR.string.notification_access_like, "news_like"
        ) { notificationViewModel.setEnabled(true) }
    }

    companion object {
        /**
         * Extra keys read by the lazy tagId, tagType and tagTitle properties.
         */
        private const val ARG_TAG_ID = "arg_tag_id"
        private const val ARG_TAG_TYPE = "arg_tag_type"
        private const val ARG_TAG_TITLE = "arg_tag_title"
    }

    /**
     * Reacts only to server errors, by showing the result's error in the zero view; the other
     * categories are left to ErrorStateListener or ignored.
     */
    private class ErrorRetryListener(
        val error: Throwable,
        val activity: TagActivity,
        val result: Resource<out Any?>,
    ) : ErrorCallback {

        override fun onServerError() {
            error.message
            activity.zeroViewHolder.showError(result.error)
        }

        override fun onOtherError() {}

        override fun onNetworkError() {}
    }

    override fun onResume() {
        super.onResume()

        // Ads start before the rows are redrawn; onPause stops them before super.onPause.
        nativeAds.start()

        refreshScreen()
    }

    /** Back on screen: the rows are drawn again, so their dates, labels and reactions are current. */
    private fun refreshScreen() = tagAdapter.notifyDataSetChanged()

    override fun onPause() {
        nativeAds.stop()
        super.onPause()
    }

    override fun onDestroy() {
        // Both view models were created with this activity as a parameter, so they are disposed
        // before the activity is destroyed.
        notificationViewModel.dispose()

        rateViewModel.dispose()

        super.onDestroy()
    }

    /**
     * The adapter invokes this as its next-page listener. A request is made only when a cursor
     * exists and reports hasNextPage, and its endCursor is passed on; the page arrives through the
     * getNewsListByTagNext observer.
     */
    private class LoadMoreAction(val activity: TagActivity) : Function0<Unit> {
        override fun invoke() {
            activity.pagination?.let { pg ->
                if (pg.hasNextPage) {
                    activity.newsViewModel.requestTagNextPage(activity.tagId, pg.endCursor)
                }
            }
        }
    }

    /**
     * Tracks the section the user opened, opens the comment screen for the object, then flushes
     * viewed ids because the user is leaving the feed.
     */
    private class CommentClickHandler(val activity: TagActivity) :
        Function3<ObjectType, String, CommentSectionType, Unit> {
        override fun invoke(
            objType: ObjectType,
            objectId: String,
            commentPath: CommentSectionType,
        ) {
            activity.trackCommentsOpen(commentPath)

            activity.openObjectScreen(objType, objectId)

            activity.trackScrollView()
        }
    }

    /**
     * Forwards the id list supplied by the adapter as a single SCROLL_VIEW event.
     */
    private class ScrollViewHandler(val activity: TagActivity) :
        Function1<ArrayList<String>, Unit> {
        override fun invoke(list: ArrayList<String>) {
            activity.trackEvent(AnalyticsEvent.SCROLL_VIEW.singleParam(list))
        }
    }

    /**
     * The vote outcome comes back through getVoteResult to handleNewsState, which updates or
     * resets the poll; the tracked event pairs the block id with the chosen variant's name.
     */
    private class PollVoteHandler(val activity: TagActivity) : Function4<String, String, String, String, Unit> {
        override fun invoke(newsId: String, blockId: String, variantId: String, variantName: String) {
            activity.newsViewModel.vote(newsId, blockId, variantId)

            activity.trackEvent(AnalyticsEvent.POLL_VOTE.pairParams(blockId, variantName))
        }
    }

    /**
     * Title and url may be null; they are passed to shareNews as received.
     */
    private class ShareHandler(val activity: TagActivity) : Function3<String, String?, String?, Unit> {
        override fun invoke(newsId: String, title: String?, url: String?) {
            activity.trackEvent(AnalyticsEvent.SHARE_NEWS.singleParam(newsId))

            activity.shareNews(title, url)
        }
    }

    /**
     * External items with a URL open through feedHelper; all others open the news screen with
     * their photo and label. Viewed ids are flushed in both cases.
     */
    private class NewsClickHandler(val activity: TagActivity) : Function1<NewsItem, Unit> {
        override fun invoke(news: NewsItem) {
            if (news.isExternal && !news.externalUrl.isNullOrEmpty()) {
                activity.showNotice(news.externalUrl)
            } else {
                activity.openNewsScreen(news)
            }

            activity.trackScrollView()
        }
    }

    /**
     * The link is tracked and viewed ids are flushed before openUrl takes the user away.
     */
    private class LinkClickHandler(val activity: TagActivity) : Function1<String, Unit> {
        override fun invoke(href: String) {
            activity.trackEvent(AnalyticsEvent.LINK.singleParam(href))

            activity.trackScrollView()

            activity.openUrl(href)
        }
    }

    /**
     * Forwards the reaction and row position unchanged; the position later reaches dispatchEvent,
     * which passes it to rateItem.
     */
    private class ReactionHandler(val activity: TagActivity) : Function5<ReactionAction, ObjectType, String, UserReaction, Int, Unit> {
        override fun invoke(
            reactionAction: ReactionAction,
            objType: ObjectType,
            objectId: String,
            userReaction: UserReaction,
            pos: Int,
        ) {
            activity.rateViewModel.reactToObject(reactionAction, objType, objectId, userReaction, pos)
        }
    }

    /**
     * Handles network errors by switching the zero view to its network error state.
     */
    private class ErrorStateListener(val error: Throwable, val activity: TagActivity) : ErrorCallback {
        override fun onNetworkError() {
            activity.zeroViewHolder.showNetworkError()
        }

        override fun onServerError() {
            error.message
        }

        override fun onOtherError() {}
    }
}
