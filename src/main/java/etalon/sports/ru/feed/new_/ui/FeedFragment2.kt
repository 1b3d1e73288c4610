/*
 * Base fragment that shows a feed of content in a RecyclerView and routes each adapter callback to
 * the view model from getViewModel, to screen intents from the injected navigator, or to
 * analytics. The view model updates the screen through the view methods showItems, updateItem,
 * removeItem, setRefreshing, showFeedError and scrollToItem. The share receiver and info snackbar
 * belong to the fragment: they are set up in onCreate and released in onDestroy. The layout
 * manager, native ad inserter, event bus subscription and zero-state holder are rebuilt in each
 * onViewCreated. Subclasses supply the view model, screenName and openContent.
 */
package etalon.sports.ru.feed.new_.ui

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.AnalyticsView
import etalon.sports.ru.ObjectType
import etalon.sports.ru.PaginationScrollListener
import etalon.sports.ru.ads.natives.NativeAdsInserter
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.comment.CommentSectionType as CommentPathEnum
import etalon.sports.ru.comment.other.trackCommentsOpen as saveCommentPath
import etalon.sports.ru.complaint.ComplaintView2 as ComplaintHostView
import etalon.sports.ru.complaint.ComplaintStrings
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.complaint.ComplaintView
import etalon.sports.ru.complaint.other.showComplaintDialog
import etalon.sports.ru.config.RemoteConfigManager as RemoteConfig
import etalon.sports.ru.content.ContentItem as ContentModel
import etalon.sports.ru.content.ShareReceiver
import etalon.sports.ru.content.other.shareNews
import etalon.sports.ru.experimental.rateapp.openMarketLink
import etalon.sports.ru.experimental.rateapp.startMarketIntent
import etalon.sports.ru.extension.isNetworkError
import etalon.sports.ru.extension.isPositive
import etalon.sports.ru.extension.normalizeAndEscapeNewlines
import etalon.sports.ru.extension.openUrl
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.extension.showSnackbar
import app.feed.binding.FeedRefreshBinding as FragmentFeedBinding
import etalon.sports.ru.more.MoreStrings
import etalon.sports.ru.more.notification.NotificationDialogView
import etalon.sports.ru.more.notification.NotificationView
import etalon.sports.ru.more.notification.dialog.NotificationType
import etalon.sports.ru.more.notification.dialog.showAccessSystemNotification
import etalon.sports.ru.other.EventBus
import etalon.sports.ru.other.FixedScrollFocusLinearLayoutManager
import etalon.sports.ru.user.UserAuthorizedPresenter
import etalon.sports.ru.user.UserProfileView as UserAuthorizedView
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import poll.PollEvent
import reaction.ReactionAction
import refresh.RefreshListener
import resources.AppColors
import resources.AppImageResources
import resources.AppStrings
import browser.MatchTimer
import zeroview.ZeroViewHolder

/** Фрагмент с лентой. */
abstract class FeedFragment2 : BaseFragment(), FeedView3, NotificationDialogView, ComplaintHostView,
    UserAuthorizedView, AnalyticsView {

    /**
     * Created lazily on first access and held by the fragment, not the view, so the same instance
     * is attached to each new RecyclerView in setupRecycler. Its callbacks send reactions, poll
     * votes and state changes to the view model, open screens through the navigator, and report
     * menu, poll and scroll events to analytics.
     */
    private val feedAdapter by lazy {
        NewsFeedAdapter(
            onBrowseListener = ::openLink,
            onNewsClickListener = ::openContent,
            onBlogPostClickListener = ::openContent,
            onCommentListener = ::openComments,
            reactionListener = { action, type, id, reaction, position ->
                viewModel.updateReaction(action, type, id, reaction, position)
            },
            onPollListener = { objectId, pollId, voteId, choice ->
                onAnalyticsEvent(AnalyticsEvent.POLL_VOTE.withParams(pollId, choice))
                viewModel.submitPollVote(objectId, pollId, voteId)
            },
            onNotifyListener = { place ->
                onAnalyticsEvent(AnalyticsEvent.ERROR_NOTIFY_US.withParam(place))
            },
            onShareListener = ::shareContent,
            onUserClickListener = ::openUserProfile,
            onComplaintBlogPost = { id -> complaintController.requestComplaintDialog(id, ComplaintType.BLOGPOST) },
            onRemoveBlogPost = ::removeContent,
            onCreateOrEditBlogPost = { value -> viewModel.navigateTo(value) },
            onBanUser = ::openUserBan,
            isUserContent = { userId -> userSession.isCurrentUser(userId) },
            isModerator = { userSession.isAuthorized() },
            onOpenPopupMenuListener = { objectId -> onAnalyticsEvent(AnalyticsEvent.POST_OPEN_MENU.withParam(objectId)) },
            onClosePopupMenuListener = { objectId -> onAnalyticsEvent(AnalyticsEvent.POST_CANCEL_MENU.withParam(objectId)) },
            getBannerAdPlace = ::screenName,
            analyticsEvent = ::onAnalyticsEvent,
            buySubscribeListener = ::openPaidSubscription,
            onOpenBookmakerListener = ::showInfoSnackBar,
            rateAppListener = { viewModel.showLoading() },
            feedbackListener = { viewModel.scrollToTop() },
            onCloseListener = { viewModel.hideEmptyState() },
            onShowListener = { viewModel.hideLoading() },
            sendFeedbackListener = { feedback -> viewModel.openLink(feedback) },
            fakeUserBanListener = complaintController::blockUser,
            fakeUserReportListener = { authorId ->
                complaintController.requestComplaintDialog(
                        objectId = authorId,
                        complaintType = ComplaintType.USER
                )
            },
            onScrollViewListener = ::sendScrollAnalytics
        )
    }

    private lateinit var manager: LinearLayoutManager

    protected val viewBinding by viewBinding(FragmentFeedBinding::bind)

    abstract fun getViewModel(): NewsFeedView

    /**
     * The JVM getter name is changed so this property's getter does not clash with the abstract
     * getViewModel(); every read calls getViewModel() again rather than caching the result.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: NewsFeedView get() = getViewModel()

    /**
     * Used as the banner ad place in the adapter and passed to each NativeAdsInserter.
     */
    abstract val screenName: String

    /**
     * Disposed before re-subscribing in onViewCreated, so only one subscription from this fragment
     * is active at a time; it is disposed again in onDestroy.
     */
    private var eventSubscription: Disposable? = null

    private var infoSnackBar: MatchTimer? = null

    private var stateController: ZeroViewHolder? = null

    protected val navigator: ScreenIntentFactory by inject()

    /**
     * parametersOf(this) hands this fragment to the Koin definition as an injection parameter; the
     * same is done for userSession and notificationDialogs below.
     */
    private val complaintController: ComplaintView by inject {
        parametersOf(this)
    }
    private val userSession: UserAuthorizedPresenter by inject {
        parametersOf(this)
    }

    private val notificationDialogs: NotificationView by inject {
        parametersOf(this)
    }

    /**
     * Built together with the fragment from the inherited analytics; onDestroy must unregister
     * this same instance that onCreate registers.
     */
    private val shareReceiver: BroadcastReceiver = ShareReceiver(analytics)

    /**
     * This is created from the current binding's rvFeed in each onViewCreated, where setAdUnit is
     * called on it.
     */
    private lateinit var nativeAdsController: NativeAdsInserter

    /**
     * Null when the parent fragment does not implement RefreshListener; pull-to-refresh then skips
     * the parent notification.
     */
    private var parentListener: RefreshListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentListener = parentFragment as? RefreshListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        infoSnackBar = requireContext().createInfoSnackBar()
        // Registered only for the SHARE_RECEIVER_ACTION action; the matching unregisterReceiver
        // call is in onDestroy.
        requireContext().registerReceiver(shareReceiver, IntentFilter(SHARE_RECEIVER_ACTION))
    }

    override fun onDestroy() {
        requireContext().unregisterReceiver(shareReceiver)
        viewModel.dispose()
        infoSnackBar = null
        // nativeAdsController is assigned only in onViewCreated, so this check avoids
        // UninitializedPropertyAccessException when the fragment is destroyed without ever
        // creating a view.
        if (::nativeAdsController.isInitialized) nativeAdsController.stop()
        eventSubscription?.dispose()
        stateController?.clear()
        stateController = null
        super.onDestroy()
    }

    override fun onPause() {
        // toList makes a new list, so clearing the adapter's shown IDs inside sendScrollAnalytics
        // leaves the list being reported unchanged.
        sendScrollAnalytics(feedAdapter.shownItemIds.toList())
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
        nativeAdsController.start()
        userSession.reportUserToCrashlytics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is created once per view, not per fragment. It is lateinit, so
        // setupRecycler depends on this assignment having run first.
        manager = FixedScrollFocusLinearLayoutManager(requireContext())
        with(viewBinding) {
            setupRefresh()
            setupRecycler(manager)
        }
        // On view recreation, the inserter bound to the previous view's RecyclerView is stopped
        // before a new one is created for the current view.
        if (::nativeAdsController.isInitialized) nativeAdsController.stop()
        nativeAdsController = NativeAdsInserter(viewBinding.recyclerView, screenName, preferences)
        nativeAdsController.setAdUnit(RemoteConfig.variantName)
        eventSubscription?.dispose()
        // Only PollEvent instances reach viewModel.showAd; other events are dropped, and stream
        // errors go to reportError.
        eventSubscription = EventBus.observe().subscribe({ event ->
            if (event is PollEvent) {
                viewModel.showAd(event)
            }
        }, { error ->
            error.reportError()
        })
        // The state holder sits in the header view; its first callback calls
        // viewModel.finishRefresh and its second reports ERROR_NOTIFY_US with the given text.
        stateController = ZeroViewHolder(viewBinding.header.root, { viewModel.finishRefresh() },
                { text -> onAnalyticsEvent(AnalyticsEvent.ERROR_NOTIFY_US.withParam(text)) })
        // Runs last, after stateController exists, so any showFeedError call it triggers can reach
        // the new state holder.
        viewModel.finishRefresh()
    }

    override fun removeItem(position: Int) {
        feedAdapter.notifyItemRemovedAt(position)
    }

    override fun updateItem(position: Int) {
        feedAdapter.notifyItemChangedAt(position)
    }

    override fun showItems(feedList: List<Any>) {
        feedAdapter.setItems(feedList)
    }

    /**
     * With isPage true and items already shown, nothing changes; with isPage true and an empty
     * adapter, a network error gives the network error state and any other error the generic one;
     * isPage false hides the state. Example: isPage = true, itemCount = 0, network failure →
     * showNetworkError().
     */
    override fun showFeedError(isPage: Boolean, error: Throwable?) {
        if (isPage && feedAdapter.itemCount.isPositive()) return
        if (isPage) {
            if (error.isNetworkError()) {
                stateController?.showNetworkError()
            } else {
                stateController?.showError(error)
            }
        } else {
            stateController?.hide()
        }
    }

    /**
     * While the pull-to-refresh spinner is active, progress drives that spinner; otherwise the
     * shimmer is used. Example: progress = true, not refreshing, itemCount = 5 → returns early and
     * existing items stay visible, while progress = false always hides the shimmer.
     */
    override fun setRefreshing(progress: Boolean) {
        if (viewBinding.refreshLayout.isRefreshing) {
            viewBinding.refreshLayout.isRefreshing = progress
        } else {
            if (progress && feedAdapter.itemCount.isPositive()) return
            viewBinding.shimmer.root.isVisible = progress
        }
    }

    /**
     * A null url is ignored, and after onDestroy infoSnackBar is null, so later calls do nothing.
     */
    protected fun showInfoSnackBar(url: String?) {
        url?.let { infoSnackBar?.open(it) }
    }

    abstract fun openContent(content: ContentModel)

    /** Subclasses that can remove content override this; by default nothing happens. */
    open fun removeContent(objectId: String) {
    }

    override fun trackAnalytics(params: Map<String, Any>) = onAnalyticsEvent(params)

    override fun scrollToItem(position: Int) {
        viewBinding.recyclerView.scrollToPosition(position)
    }

    override fun onAnalyticsEvent(event: Map<String, Any>) {
        analytics.trackEvent(event, getAnalyticsParams())
    }

    override fun showDialog(type: NotificationType) {
        // Uses the news notification access text and the "news_like" key; confirming the dialog
        // calls setEnabled(true) on the notification view.
        showAccessSystemNotification(requireContext(), MoreStrings.newsNotificationAccess, "news_like") {
            notificationDialogs.setEnabled(true)
        }
    }

    override fun trackEvent(action: ReactionAction, analytics: Map<String, Any>?) {
        // The analytics map is sent only when present; a RATE action also asks for the NEWS system
        // notification dialog.
        analytics?.let { onAnalyticsEvent(it) }
        if (action == ReactionAction.RATE) {
            notificationDialogs.showSystemNotificationDialog(NotificationType.NEWS)
        }
    }

    fun openAuthorization() {
        startActivity(navigator.getAuthIntent())
    }

    override fun showTitle(objectId: String) {
        showInfoMessage(AppStrings.doneMessage, AppImageResources.icDone, AppStrings.cancel) {
            viewModel.showMessage(objectId)
        }
    }

    override fun showComplaintSent() {
        showInfoMessage(ComplaintStrings.complaintSent, AppImageResources.icInfo)
    }

    override fun showComplaintForm(objectId: String, type: ComplaintType) {
        // The entered text is normalized and escaped before sending; BLOGPOST goes to the blog
        // post complaint call and every other type to the user complaint call.
        showComplaintDialog(requireContext(), type, objectId) { complaintText ->
            if (type == ComplaintType.BLOGPOST) {
                complaintController.sendBlogPostComplaint(objectId, complaintText.normalizeAndEscapeNewlines())
            } else {
                complaintController.sendUserComplaint(objectId, complaintText.normalizeAndEscapeNewlines())
            }
        }
    }

    override fun showComplaintError(complaintId: String, reason: String) {
        // The snackbar action resends the blog post complaint with the given id and reason.
        showInfoMessage(AppStrings.doneMessage, AppImageResources.icDone, AppStrings.cancel) {
            complaintController.sendBlogPostComplaint(complaintId, reason)
        }
    }

    override fun showSubtitle(appId: String) {
        // Tries the store app first; when no activity can handle that intent,
        // ActivityNotFoundException falls back to openMarketLink.
        try {
            requireActivity().startMarketIntent(appId)
        } catch (e: ActivityNotFoundException) {
            requireActivity().openMarketLink(appId)
        }
    }

    private fun Context.createInfoSnackBar(): MatchTimer {
        val snackBar = MatchTimer(this)
        snackBar.setColor(ContextCompat.getColor(this, AppColors.colorMatch))
        return snackBar
    }

    /**
     * Without actionRes the snackbar has no action button, and action defaults to a no-op.
     */
    private fun showInfoMessage(messageRes: Int, iconRes: Int, actionRes: Int? = null, action: () -> Unit = {}) {
        viewBinding.root.showSnackbar(messageRes, iconRes, actionRes, action)
    }

    private fun shareContent(title: String?, link: String?, objectId: String?) {
        onAnalyticsEvent(AnalyticsEvent.SHARE_NEWS.withParam(title))
        shareNews(link, objectId)
    }

    private fun openLink(url: String) {
        onAnalyticsEvent(AnalyticsEvent.LINK.withParam(url))
        // The analytics event is sent even when the fragment is detached; the safe call then opens
        // nothing.
        activity?.openUrl(url)
    }

    private fun openComments(type: ObjectType, objectId: String, path: CommentPathEnum) {
        // The comment path is stored before the comments screen starts.
        saveCommentPath(path)
        startActivity(navigator.getCommentsIntent(type, objectId))
    }

    private fun openPaidSubscription() {
        startActivity(navigator.getPaidSubscriptionIntent())
        onAnalyticsEvent(AnalyticsEvent.SUBSCRIBE_POPUP.withParam("click"))
    }

    private fun openUserBan(userId: String) {
        startActivity(navigator.getUserBanIntent(userId))
    }

    private fun openUserProfile(userId: String) {
        startActivity(navigator.getUserProfileIntent(userId))
    }

    /**
     * Called from onPause and from the adapter's scroll callback; an empty list sends nothing, and
     * after sending, the adapter's shown IDs are cleared so the next batch starts empty.
     */
    private fun sendScrollAnalytics(impressions: List<String>) {
        if (impressions.isNotEmpty()) {
            onAnalyticsEvent(AnalyticsEvent.SCROLL_VIEW.withParam(impressions))
            feedAdapter.clearShownItemIds()
        }
    }

    private fun FragmentFeedBinding.setupRecycler(layoutManager: LinearLayoutManager) {
        val recyclerView = this.recyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = feedAdapter
        // A new listener is added for each new RecyclerView. Its hasNextPage, isLoading and
        // loadMore are answered by viewModel.isEmpty, viewModel.isRefreshing and
        // viewModel.showEmptyState.
        recyclerView.addOnScrollListener(object : PaginationScrollListener(layoutManager) {

            override fun hasNextPage(): Boolean = viewModel.isEmpty()

            override fun isLoading(): Boolean = viewModel.isRefreshing()

            override fun loadMore() {
                viewModel.showEmptyState()
            }
        })
    }

    private fun FragmentFeedBinding.setupRefresh() {
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(refreshLayout.context, AppColors.colorMatch))
        // On each pull the order is: PTR analytics, then the parent's onRefresh if there is a
        // parent listener, then viewModel.finishRefresh.
        refreshLayout.setOnRefreshListener {
            onAnalyticsEvent(AnalyticsEvent.PTR.defaultParams())
            parentListener?.onRefresh()
            viewModel.finishRefresh()
        }
    }

    private companion object {
        /**
         * The action for which shareReceiver is registered in onCreate.
         */
        private const val SHARE_RECEIVER_ACTION = "app_chooser_receiver"
    }
}
