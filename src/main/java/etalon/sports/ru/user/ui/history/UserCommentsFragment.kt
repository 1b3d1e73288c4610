/*
 * Shows one user's comment history in a paged list and turns taps, reactions and complaints from
 * that list into navigation, controller calls and analytics events. The HistoryPresenter is built
 * with this fragment and the "userId" argument. onViewCreated starts it with refresh(), and it
 * reports back through showProgress, showComments, showEmpty and showError. While the list already
 * has items, loading and error states are posted to the adapter's own progress and error state.
 * While it is empty, they go to the full-screen progress view and the error layout instead. The
 * four injected controllers are disposed in onDestroy, and viewed comment ids are flushed as one
 * analytics event on every pause.
 */
package etalon.sports.ru.user.ui.history

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.chat.domain.model.ChatMessage
import app.ui.callback.ErrorCallback
import zeroview.ZeroViewHolder as ErrorViewController
import etalon.sports.ru.ObjectType
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute as AnalyticsScreen
import etalon.sports.ru.auth.ui.other.startAuthForResult
import etalon.sports.ru.base.MessageModel
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.base.ui.navigation.ChatNavigationView
import etalon.sports.ru.base.ui.navigation.NavigationPresenter
import etalon.sports.ru.base.ui.navigation.navigationModule
import app.comment2.Comment as BaseCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.comment.module.CommentModule2.databaseModule as commentDatabaseModule
import etalon.sports.ru.comment.module.CommentModule2.module as commentModule
import etalon.sports.ru.comment.module.CommentModule2.module as commentUiModule
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.complaint.ComplaintView
import etalon.sports.ru.complaint.ComplaintView2
import etalon.sports.ru.complaint.other.showComplaintDialog
import etalon.sports.ru.extension.copyToClipboard
import etalon.sports.ru.extension.hideKeyboard
import etalon.sports.ru.extension.processError
import etalon.sports.ru.extension.showError
import etalon.sports.ru.extension.showSnackbar
import etalon.sports.ru.rate.RateEventListener
import etalon.sports.ru.rate.RateView
import etalon.sports.ru.rate.module.rateModule
import etalon.sports.ru.rate.module.rateViewModule
import etalon.sports.ru.user.ui.R
import etalon.sports.ru.user.ui.databinding.FragmentCommentsBinding
import browser.MatchTimer as LoadingIndicator
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import reaction.ReactionAction
import reaction.UserReaction
import app.rate.model.ReactModel
import reaction.analytics.addReactionCommentError
import reaction.analytics.buildReactionEvent
import etalon.sports.ru.base.R as BaseR
import etalon.sports.ru.chat.R as ChatR
import etalon.sports.ru.complaint.R as ComplaintR

class UserCommentsFragment :
        BaseFragment(),
        HistoryView,
        ComplaintView2,
        RateEventListener,
        ChatNavigationView {

    companion object {

        /**
         * The "userId" key written here must match the key read when the presenter is injected; a
         * fragment built without this factory gives the presenter a null id.
         */
        fun newInstance(userId: String): UserCommentsFragment {
            val fragment = UserCommentsFragment()
            fragment.arguments = bundleOf("userId" to userId)
            return fragment
        }
    }

    /**
     * Binds to requireView(), so the binding may only be used while the fragment has a view, from
     * onViewCreated until the view is destroyed.
     */
    private val viewBinding: FragmentCommentsBinding by viewBinding<Fragment, FragmentCommentsBinding> { fragment: Fragment ->
        FragmentCommentsBinding.bind(fragment.requireView())
    }

    override fun getStartupTasks(): List<Module> = listOf(
        commentModule,
        commentDatabaseModule,
        commentUiModule,
        historyModule,
        rateViewModule,
        rateModule,
        navigationModule
    )

    override fun getLayoutRes() = R.layout.fragment_user_comments

    /**
     * Each inject delegate resolves lazily on first access, and parametersOf(this) hands the
     * fragment to the controller as the view it calls back.
     */
    private val navigator: NavigationPresenter by inject { parametersOf(this) }

    private val complaintController: ComplaintView by inject { parametersOf(this) }

    private val router: ScreenIntentFactory by inject()

    private val presenter: HistoryPresenter by inject {
        parametersOf(this, arguments?.getString("userId"))
    }

    private val rateController: RateView by inject { parametersOf(this) }

    /** Made in onViewCreated, for each view the fragment gets. */
    private lateinit var errorHandler: ErrorViewController

    /**
     * Created on first use, which is either bind() in onResume or an adapter request to open a
     * URL; both need an attached activity.
     */
    private val loadingIndicator by lazy {
        LoadingIndicator(
            requireActivity()
        ).apply {
            setToolbarColor(
                ContextCompat.getColor(
                    requireContext(),
                    BaseR.color.accent
                )
            )
        }
    }

    /**
     * Built lazily on first access, in onViewCreated or an earlier callback. The constructor
     * lambdas carry the adapter's events: loading the next page, opening content or its parent,
     * reporting, reacting, copying, popup and notify-us analytics, and opening links.
     */
    private val historyProfileAdapter: HistoryAdapter by lazy {
        HistoryAdapter(
            presenter::loadNextPage,
            ::openContentListener,
            ::openContentParentListener,
            ::onReportDialog,
            { typeAction: ReactionAction, type: ObjectType, objectId: String, userReaction: UserReaction, position: Int ->
                rateController.reactToObject(typeAction, type, objectId, userReaction, position)
            },
            ::copyComment,
            { commentId: String -> trackEvent(AnalyticsEvent.MESSAGE_OPEN_POPUP.singleParam(commentId)) },
            { commentId: String -> trackEvent(AnalyticsEvent.MESSAGE_CANCEL_POPUP.singleParam(commentId)) },
            { text: String -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(text)) },
            { url: String -> loadingIndicator.openUrl(url) }
        )
    }

    /**
     * All four controllers are released before super.onDestroy(); presenter is touched here, so it
     * gets resolved even if it was never used.
     */
    override fun onDestroy() {
        rateController.dispose()
        complaintController.dispose()
        presenter.dispose()
        navigator.dispose()
        super.onDestroy()
    }

    /**
     * Touches presenter to read userId, so the presenter is injected here if nothing else has
     * injected it yet; every event sent by trackEvent carries this map.
     */
    override fun getAnalyticsParams(): Map<String, Any> = AnalyticsScreen.PROFILE_USER_TAB.buildPathWithId(
        "comments",
        presenter.userId
    )

    /**
     * The adapter's item at position is updated with the reaction delta first. The reaction event
     * is then tracked, always labelled as a "comment".
     */
    override fun dispatchEvent(
        typeAction: ReactionAction,
        react: ReactModel,
        userReaction: UserReaction,
        type: ObjectType,
        position: Int
    ) {
        applyReaction(
            react,
            userReaction,
            position
        )
        trackEvent(
            buildReactionEvent(
                typeAction,
                react,
                "comment"
            )
        )
    }

    override fun showProgress(show: Boolean) {
        with(viewBinding) {
            // While a swipe refresh is running, its own spinner stands in for progress, so nothing
            // is toggled. With items in the list, the footer progress is posted so the adapter
            // changes after the current layout pass; with an empty list, the centred progress view
            // is shown or hidden.
            if (!swipeRefreshLayout.isRefreshing) if (historyProfileAdapter.items.isNotEmpty()) recyclerView.post { applyLoadingState(show) } else progress.isVisible =
                show
            // Only a hide request ends the swipe spinner. For example, showProgress(false) during
            // a pull-to-refresh skips the branch above and only stops the spinner.
            if (!show) swipeRefreshLayout.isRefreshing = show
        }
    }

    private fun applyLoadingState(isVisible: Boolean) {
        historyProfileAdapter.updateProgressState(isVisible)
    }

    /**
     * Puts userReaction back on the adapter item messageId and records the reaction error. It then
     * shows the error, tracking it as a server or network error, or starting the login flow when
     * the user is unauthenticated.
     */
    override fun logError(messageId: String, userReaction: UserReaction, error: Throwable, type: ObjectType) {
        applyUserReaction(
            messageId,
            userReaction
        )
        addReactionCommentError(
            userReaction,
            requireContext(),
            error
        )
        requireContext().showError(
            error,
            onServerErrorListener = {
                trackEvent(
                    AnalyticsEvent.ERROR_SERVER.singleParam(
                        it
                    )
                )
            },
            onNetworkErrorListener = {
                trackEvent(AnalyticsEvent.ERROR_NETWORK.defaultParams())
            },
            onUnauthenticatedListener = {
                initWindow()
            }
        )
    }

    private fun applyUserReaction(messageId: String, item: UserReaction) {
        historyProfileAdapter.applyReaction(
            item,
            messageId
        )
    }

    private fun applyReaction(react: ReactModel, like: UserReaction, position: Int) {
        historyProfileAdapter.applyReactionWithDelta(
            like,
            react.objectID,
            position
        )
    }

    /**
     * Sends all ids collected by the adapter as one SCROLL_VIEW event and clears them so the next
     * pause does not resend them; with no ids, nothing is tracked.
     */
    private fun flushScrollEvents() {
        if (historyProfileAdapter.shownCommentIds.isNotEmpty()) {
            trackEvent(
                AnalyticsEvent.SCROLL_VIEW.singleParam(
                    historyProfileAdapter.shownCommentIds
                )
            )
            historyProfileAdapter.shownCommentIds.clear()
        }
    }

    /**
     * Tracks the copy with the comment id before putting the text on the clipboard; layoutRoot is
     * passed to the clipboard helper.
     */
    private fun copyComment(item: BaseCommentModel) {
        trackEvent(AnalyticsEvent.MESSAGE_COPY.singleParam(item.id))
        requireContext().copyToClipboard(item.text, viewBinding.layoutRoot)
    }

    /**
     * Replacing the items also ends any swipe refresh, so a finished pull-to-refresh always clears
     * its spinner here.
     */
    override fun showComments(list: List<Any>) {
        historyProfileAdapter.updateItems(
            list
        )
        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showEmpty(show: Boolean) {
        viewBinding.txtEmptyTextComments.isVisible = show
    }

    /**
     * Follows the same routing as showProgress: ignored during a swipe refresh, posted to the
     * adapter's error state when items exist, otherwise handled by the full-screen error view.
     */
    override fun showError(show: Boolean, error: Throwable?) {
        if (!viewBinding.swipeRefreshLayout.isRefreshing) if (historyProfileAdapter.items.isNotEmpty()) postLoadResult(
            show,
            error
        ) else handleLoadError(
            show,
            error
        )
    }

    private fun postLoadResult(show: Boolean, error: Throwable?) {
        viewBinding.recyclerView.post { applyLoadResult(show, error) }
    }

    private fun applyLoadResult(show: Boolean, error: Throwable?) {
        historyProfileAdapter.updateErrorState(
            show,
            error
        )
    }

    /**
     * When show is true, the error passes through processError twice: the first callback reacts
     * only to network errors with the network error view, and the second only to other errors with
     * the generic error view. A null error shows nothing, and show false hides the error view.
     */
    private fun handleLoadError(show: Boolean, error: Throwable?) {
        if (show) {
            if (error != null) {
                processError(error, object : ErrorCallback {
                    override fun onNetworkError() {
                        errorHandler.showNetworkError()
                    }

                    override fun onError() {
                        error.message
                    }

                    override fun onUnauthorized() {}
                })
            }
            if (error != null) {
                processError(error, object : ErrorCallback {
                    override fun onError() {
                        error.message
                        errorHandler.showError(error)
                    }

                    override fun onUnauthorized() {}

                    override fun onNetworkError() {}
                })
            }
        } else errorHandler.hide()
    }

    /**
     * isAmp fills both flag arguments, the parent comment argument is null, and the chat title
     * string serves as the screen title.
     */
    override fun navigateToCommentMiddle(chatId: String, messageId: String, isAmp: Boolean) {
        startActivity(
            router.getCommentMiddleScreenIntent(
                ObjectType.CHAT,
                chatId,
                messageId,
                null,
                isAmp,
                isAmp,
                getString(
                    ChatR.string.chat_title
                )
            )
        )
    }

    override fun navigateToChatMiddle(chatId: String, messageId: String, isAmp: Boolean) {
        startActivity(
            router.getTableIntent(
                chatId,
                messageId,
                isAmp
            )
        )
    }

    override fun navigateToComment(chatId: String, title: String) {
        startActivity(
            router.getCommentScreenIntent(
                ObjectType.CHAT,
                chatId,
                title
            )
        )
    }

    override fun navigateToChat(chatId: String, title: String) {
        startActivity(
            router.getChatScreenIntent(
                chatId
            )
        )
    }

    /**
     * Shows a failure snackbar whose retry action resends the same complaint with unchanged type,
     * object, complaint id and reason.
     */
    override fun submitComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String) {
        showSnackbar(
            BaseR.string.complaint_send_error,
            BaseR.drawable.ic_error,
            BaseR.string.retry
        ) {
            complaintController.sendComplaint(
                type,
                objectId,
                complaintId,
                reason
            )
        }
    }

    /**
     * The reason chosen in the dialog arrives as it and is sent with the object and complaint ids
     * captured here.
     */
    private fun onReportDialog(type: ComplaintType, objectId: String, complaintId: String) {
        showComplaintDialog(
            requireContext(),
            type,
            complaintId
        ) {
            complaintController.sendComplaint(
                type,
                objectId,
                complaintId,
                it
            )
        }
    }

    override fun showComplaintSent() {
        showSnackbar(
            ComplaintR.string.complaint_sent,
            BaseR.drawable.ic_done
        )
    }

    /**
     * Flushing here means viewed ids are reported each time the screen leaves the foreground;
     * unbind pairs with bind in onResume.
     */
    override fun onPause() {
        super.onPause()
        flushScrollEvents()
        loadingIndicator.unbind()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
        loadingIndicator.bind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Recreated for every new view, because it wraps the current binding's error layout; its
        // retry action reloads through presenter.refresh().
        errorHandler = ErrorViewController(
            viewBinding.layoutError.root,
            { presenter.refresh() },
            { text: String -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(text)) }
        )
        with(viewBinding) {
            swipeRefreshLayout.setOnRefreshListener {
                presenter.refresh()
            }
            swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(
                    requireContext(),
                    BaseR.color.accent
                )
            )
            with(recyclerView) {
                layoutManager = LinearLayoutManager(
                    requireActivity()
                )
                // Change animations are turned off so that in-place item updates, such as reaction
                // counts, redraw at once without a cross-fade.
                adapter = historyProfileAdapter
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                        false
            }
        }
        // First load for this view; the presenter's callbacks then fill the list or show the empty
        // or error state.
        presenter.refresh()
    }

    /**
     * Hides the keyboard first so it does not cover the login screen that starts next.
     */
    private fun initWindow() {
        activity?.hideKeyboard()
        startAuthForResult(
            viewBinding.layoutRoot,
            true
        )
    }

    private fun showSnackbar(messageRes: Int, iconRes: Int, actionRes: Int? = null, action: () -> Unit = {}) {
        viewBinding.layoutRoot.showSnackbar(
            messageRes,
            iconRes,
            actionRes,
            action
        )
    }

    /**
     * Every event from this fragment is sent together with the current screen parameters from
     * getAnalyticsParams.
     */
    override fun trackEvent(event: Map<String, Any>) {
        analytics.trackEvent(
            event,
            getAnalyticsParams()
        )
    }

    /**
     * Always tracks the click with "post" and from first. BLOGPOST opens the person screen
     * expecting a result under request code 1, NEWS opens the news screen, CHAT goes through the
     * navigator with the chat title, and other types are only tracked.
     */
    private fun openContentParentListener(from: String, comment: ObjectType) {
        trackEvent(
            AnalyticsEvent.CLICK_COMMENTS_PROFILE.pairParams(
                "post",
                from
            )
        )
        when (comment) {
            ObjectType.BLOGPOST -> startActivityForResult(
                router.getPersonIntent(from),
                1
            )

            ObjectType.NEWS -> startActivity(
                router.getNewsScreenIntent(
                    from
                )
            )

            ObjectType.CHAT -> navigator.openChat(
                from,
                getString(
                    ChatR.string.chat_title
                )
            )

            else -> Unit
        }
    }

    /**
     * A null threadId becomes an empty string, and isVisibility fills both flag arguments of the
     * intent.
     */
    private fun openComment(item: CommentModel, isVisibility: Boolean) {
        startActivity(
            router.getCommentMiddleScreenIntent(
                item.objectType,
                item.newsId,
                item.threadId.orEmpty(),
                item.id,
                isVisibility,
                isVisibility
            )
        )
    }

    /**
     * Only ChatMessage and CommentModel navigate anywhere; for these, data is the message id. Any
     * other model leaves data empty, yet a click event is still tracked with that empty value.
     */
    private fun openContentListener(comment: MessageModel, isVisibility: Boolean) {
        val data: String
        when (comment) {
            is ChatMessage -> {
                data = comment.id
                navigator.openMessage(
                    comment.chatId,
                    comment.id,
                    isVisibility
                )
            }

            is CommentModel -> {
                data = comment.id
                openComment(
                    comment,
                    isVisibility
                )
            }

            else -> data = ""
        }
        trackEvent(
            AnalyticsEvent.CLICK_COMMENTS_PROFILE.pairParams(
                "comment",
                data
            )
        )
    }
}
