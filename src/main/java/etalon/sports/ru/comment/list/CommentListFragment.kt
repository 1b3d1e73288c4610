/*
 * Shows the replies under one thread comment or chat message and lets the user read, page, reply
 * to, edit, delete, copy, react to and report them. The bundle built by the Factory is read lazily
 * and handed to Koin-injected presenters, which receive this fragment and call back through the
 * view interface methods. Those callbacks either rebuild the ChildCommentAdapter list through
 * addItems or patch single rows in place. One input field serves both writing and editing,
 * switched by inputMode, and the ltEdit panel above it is shared by the edit and reply
 * CommentActionsBinder instances. Lifecycle hooks bind realtimeClient between onStart and onStop,
 * run a one-second timer between onResume and onPause, and dispose the presenters in onDestroy.
 */
package etalon.sports.ru.comment.list

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.rate.model.ReactModel
import org.koin.core.module.Module
import by.kirich1409.viewbindingdelegate.viewBinding
import reaction.analytics.addReactionCommentError
import reaction.analytics.buildReactionEvent
import org.koin.core.parameter.parametersOf
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.ObjectType
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.analytics.describeErrorWithContext
import etalon.sports.ru.api.error.AlreadyExistsErrorException
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.auth.ui.other.isLoggedIn
import etalon.sports.ru.auth.ui.other.startAuthForResult
import etalon.sports.ru.bans.feature.presentation.BanPresenter
import etalon.sports.ru.bans.feature.presentation.BanView
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.comment.CommentLayoutIds
import etalon.sports.ru.comment.CommentPresenter
import etalon.sports.ru.comment.CommentStrings
import etalon.sports.ru.comment.CommentView
import etalon.sports.ru.comment.list.child.ChildCommentAdapter
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.comment.module.CommentModule2
import etalon.sports.ru.comment.other.showDeleteDialog
import etalon.sports.ru.complaint.ComplaintStrings
import etalon.sports.ru.complaint.ComplaintView2
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.complaint.ComplaintView
import etalon.sports.ru.complaint.other.showComplaintDialog
import etalon.sports.ru.extension.copyToClipboard
import etalon.sports.ru.extension.formatDateShortLocalized
import etalon.sports.ru.extension.getTrimmedText
import etalon.sports.ru.extension.hideKeyboard
import etalon.sports.ru.extension.isNoDataError
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.extension.makeToast
import etalon.sports.ru.extension.normalizeAndEscapeNewlines
import etalon.sports.ru.extension.setInputEnabled
import etalon.sports.ru.extension.showError
import etalon.sports.ru.extension.showKeyboard
import etalon.sports.ru.extension.showSnackbar
import etalon.sports.ru.extension.throwDebug
import etalon.sports.ru.feed.new_.ui.getUserBanIntent
import etalon.sports.ru.feed.new_.ui.getUserProfileIntent
import etalon.sports.ru.other.CenterLayoutManager
import etalon.sports.ru.other.SimpleTextWatcher
import etalon.sports.ru.rate.RateEventListener
import etalon.sports.ru.rate.RateView
import etalon.sports.ru.rate.module.rateModule
import etalon.sports.ru.rate.module.rateViewModule
import etalon.sports.ru.user.UserAuthorizedPresenter
import etalon.sports.ru.user.UserProfileView
import etalon.sports.ru.user.model.BanType
import etalon.sports.ru.user.model.UserAuthorizedModel
import etalon.sports.ru.user.model.UserBan
import etalon.sports.ru.user.module.coreModule
import etalon.sports.ru.user.module.storageModule
import etalon.sports.ru.user.module.userModule
import etalon.sports.ru.user.module.getModule as userPresenterModule
import common.isModerator
import common.isNewsModerator
import common.hasUserId
import i5.FragmentCommentChildListBinding
import resources.AppConstants
import resources.AppImageResources
import resources.ColorIds
import app.commentlist.ScrollDirection
import app.comment2.Comment as BaseCommentModel
import app.comment2.CommentModel2 as DeletedCommentModel
import zeroview.ZeroViewHolder
import org.koin.android.ext.android.inject
import browser.MatchTimer
import reaction.ReactionAction
import reaction.UserReaction

/**
 * Implements the view and listener contracts that the injected presenters call back into, because
 * each presenter receives this fragment as its parameter.
 */
class CommentListFragment : BaseFragment(),
    CommentView,
    UserProfileView,
    RateEventListener,
    ComplaintView2,
    BanView {

    companion object Factory {
        /**
         * Builds the argument bundle read by the lazy fields below. For example, a null messageId
         * leaves out both message_id and is_show_reply, so onViewCreated loads the first page
         * instead of centring on a message.
         */
        fun newInstance(
            objectType: ObjectType,
            newsId: String,
            threadCommentId: String,
            messageId: String?,
            isShowReply: Boolean,
            isShowKeyboard: Boolean,
            isFromPush: Boolean,
            pushType: String?,
            threadTitle: String?
        ) = CommentListFragment().apply {
            arguments = Bundle().apply {
                putParcelable("object_type", objectType)
                putString("news_id", newsId)
                putString("thread_comment_id", threadCommentId)
                putBoolean("is_show_keyboard", isShowKeyboard)
                // is_show_reply is stored only alongside a message id, because it is read only on
                // the path where message_id exists.
                messageId?.run {
                    putString("message_id", messageId)
                    putBoolean("is_show_reply", isShowReply)
                }
                // push_type is stored only for push opens. The pushType field is read only when
                // push is true, so its missing-value branch is not reached on normal opens.
                if (isFromPush) {
                    putBoolean("push", isFromPush)
                    putString("push_type", pushType)
                }
                putString("thread_title", threadTitle)
            }
        }
    }

    /**
     * Koin modules returned to BaseFragment. The fields declared with inject below are resolved
     * through Koin.
     */
    override fun getStartupTasks(): List<Module> = listOf(
        CommentModule2.module,
        CommentModule2.databaseModule,
        CommentModule2.getModule(),
        userModule,
        userPresenterModule(),
        coreModule,
        storageModule,
        rateViewModule,
        rateModule
    )

    override fun getLayoutRes(): Int = CommentLayoutIds.fragmentCommentChildList
    private val viewBinding: FragmentCommentChildListBinding by viewBinding(FragmentCommentChildListBinding::bind)

    /**
     * Lazy, so the callbacks can reach viewBinding and the injected presenters once the view
     * exists. The permission and ownership lambdas read currentUser at call time, so they reflect
     * whichever user showUser stored last.
     */
    private val childAdapter by lazy {
        ChildCommentAdapter(
            nextChildListener = { loadNextData(it) },
            prevChildListener = {},
            onFocusReplyThreadCommentListener = {
                closeReply()
                viewBinding.editComment.showKeyboard()
            },
            onFocusReplyChildCommentListener = { showReply(it); viewBinding.editComment.showKeyboard() },
            reportListener = { complainType, newsId, commentId ->
                sendComplaint(complainType, newsId, commentId)
            },
            reactionListener = { typeAction, contentType, objectId, reactionType, position ->
                if (threadTitle.isEmpty()) {
                    // An empty threadTitle means a comment thread. For example, opening without
                    // thread_title gives "", so reactions go out as ObjectType.COMMENT; any title
                    // sends them as ObjectType.CHAT.
                    rateInteractor.reactToObject(typeAction, ObjectType.COMMENT, objectId, reactionType, position)
                } else {
                    rateInteractor.reactToObject(typeAction, ObjectType.CHAT, objectId, reactionType, position)
                }
            },
            onNotifyListener = { trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(it)) },
            onOpenProfileListener = { startActivity(profileNavigator.getUserProfileIntent(it)) },
            isModeratorComment = { isModerator(currentUser) },
            onBanUser = { startActivity(profileNavigator.getUserBanIntent(it)) },
            onEditComment = { showEdit(it) },
            onDeleteComment = { deleteComment(it) },
            onCopyComment = { copyComment(it) },
            onOpenPopupMenuListener = { trackEvent(AnalyticsEvent.MESSAGE_OPEN_POPUP.singleParam(it)) },
            onClosePopupMenuListener = { trackEvent(AnalyticsEvent.MESSAGE_CANCEL_POPUP.singleParam(it)) },
            isUserContent = { userId -> hasUserId(currentUser, userId) },
            isModeratorNews = { isNewsModerator(currentUser) },
            onOpenUrl = realtimeClient::openUrl
        )
    }

    private val objectType: ObjectType by lazy {
        // A missing argument is passed to throwDebug together with ObjectType.UNKNOWN.
        requireArguments().getParcelable<ObjectType>("object_type") ?: throwDebug("objectType must not be null", ObjectType.UNKNOWN)
    }

    private val newsId: String by lazy {
        requireArguments().getString("news_id") ?: throwDebug("newsId must not be null", "")
    }

    private val threadCommentId: String by lazy {
        requireArguments().getString("thread_comment_id") ?: throwDebug("threadCommentId must not be null", "")
    }

    private val messageId: String by lazy {
        // Empty when the screen was opened without a message to centre on. Here it only feeds the
        // push analytics and the centred load.
        requireArguments().getString("message_id", "")
    }

    private val push: Boolean by lazy {
        requireArguments().getBoolean("push", false)
    }

    private val pushType: String by lazy {
        requireArguments().getString("push_type") ?: throwDebug("pushType must not be null with push == true", "")
    }

    private val threadTitle: String by lazy {
        // Its emptiness selects comment or chat handling for both reactions and analytics paths.
        requireArguments().getString("thread_title", "")
    }

    /**
     * Koin resolves the parameters on first access of the field, so the currentUser passed here is
     * whatever value it holds at that moment. Later showUser calls change only the fragment's
     * field.
     */
    private val commentPresenter: CommentPresenter by inject {
        parametersOf(this, objectType, newsId, currentUser)
    }

    private val userSession: UserAuthorizedPresenter by inject {
        parametersOf(this)
    }

    private val rateInteractor: RateView by inject {
        parametersOf(this)
    }

    private val complaintInteractor: ComplaintView by inject {
        parametersOf(this)
    }

    private val bansPresenter: BanPresenter by inject {
        parametersOf(this)
    }

    private val profileNavigator: ScreenIntentFactory by inject()

    /**
     * Selects which presenter call the send button makes. showEdit switches it to EDIT and
     * showEditDone switches it back to WRITE.
     */
    private var inputMode = InputMode.WRITE

    private val centerLayoutManager by lazy {
        CenterLayoutManager(context)
    }

    /**
     * Counts the seconds the screen stays resumed. It is reset in startTimer and reported in
     * reportTimeSpent.
     */
    private var elapsedSeconds = 0
    private var timerRunnable: Runnable = Runnable { onTimerTick() }
    /**
     * Posts to the main looper, so ticks run on the UI thread together with the lifecycle
     * callbacks that start and stop them.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Retry reloads the first page, and "notify us" only records analytics. Lazy because
     * errorLayout exists only after the view is created.
     */
    private val errorStateController by lazy {
        ZeroViewHolder(viewBinding.errorLayout.root, { loadData() }) {
            trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(it))
        }
    }

    /**
     * The edit panel's close action only hides the panel and resets the reply target.
     */
    private val editController by lazy {
        CommentActionsBinder({ closeReply() })
    }

    private val replyController by lazy {
        // The reply binder also receives a scroll callback, so tapping the quoted message centres
        // it in the list.
        CommentActionsBinder({ closeReply() }, { smoothScrollToItem(it) })
    }

    private val realtimeClient by lazy {
        // Created on first use with the accent colour for its toolbar. The adapter's link taps go
        // to its openUrl.
        MatchTimer(requireContext()).apply {
            setToolbarColor(ContextCompat.getColor(requireContext(), ColorIds.accent))
        }
    }

    /**
     * Null until showUser runs. Adapter checks such as isModerator and hasUserId receive it as it
     * is.
     */
    private var currentUser: UserAuthorizedModel? = null

    override fun onDestroy() {
        // Presenters are disposed before super.onDestroy, while the fragment is still a valid view
        // target.
        complaintInteractor.dispose()
        rateInteractor.dispose()
        userSession.dispose()
        commentPresenter.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The timer is stopped first, so no tick changes elapsedSeconds after the value has been
        // reported.
        stopTimer()
        reportTimeSpent()
    }

    override fun onResume() {
        super.onResume()
        // A fresh timer starts on each resume, so every resume-to-pause span is reported on its
        // own.
        userSession.reportUserToCrashlytics()
        trackScreenView()
        startTimer()
    }

    override fun onStart() {
        super.onStart()
        // realtimeClient is bound only while the fragment is started and is unbound in onStop
        // before super runs.
        realtimeClient.bind()
    }

    override fun onStop() {
        realtimeClient.unbind()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the key's presence, not its value. The key exists only when newInstance received a
        // non-null messageId.
        val withReplies = requireArguments().containsKey("message_id")

        // The list, refresh and input views are wired up before any load starts, so presenter
        // callbacks always find an adapter to fill.
        setupToolbar()
        setupRefresh()
        setupRecyclerView()
        setupInput()

        if (requireArguments().getBoolean("is_show_keyboard")) viewBinding.editComment.showKeyboard()
        if (push) trackEvent(AnalyticsEvent.PUSH_OPEN.pairParams(pushType, messageId))

        // Requests the thread's parent comment separately from the reply list below.
        commentPresenter.loadComment(threadCommentId)

        if (withReplies) {
            val isShowReply = requireArguments().getBoolean("is_show_reply")
            // Loads a page around messageId. isShowReply is passed on to the presenter, which
            // decides through showMessageComments whether to open the reply panel.
            loadCommentsAt(messageId, isShowReply)
        } else {
            loadData()
        }
    }

    /**
     * Comment threads and chat threads report different deep-link paths as analytics context.
     */
    override fun getAnalyticsParams(): Map<String, Any> = when (threadTitle.isEmpty()) {
        true -> buildCommentsAnalyticsParams()
        false -> buildChatAnalyticsParams()
    }

    override fun trackEvent(event: Map<String, Any>) {
        // Every event from this screen carries the same path parameters.
        analytics.trackEvent(event, getAnalyticsParams())
    }

    override fun submitComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String) {
        // The snackbar's retry action sends the same complaint again with the original reason.
        showSnackbar(AppConstants.errorSomethingWrong, AppImageResources.icError, AppConstants.retry) {
            complaintInteractor.sendComplaint(type, objectId, complaintId, reason)
        }
    }

    override fun showComplaintSent() {
        showSnackbar(ComplaintStrings.complaintSent, AppImageResources.icSuccess)
    }

    override fun showProgress(show: Boolean, direction: ScrollDirection) {
        with(viewBinding) {
            // While a pull-to-refresh is running, its own spinner is the only indicator shown.
            if (!swipeRefresh.isRefreshing) {
                if (childAdapter.items.isNotEmpty()) {
                    // The footer toggle is posted, so the adapter change runs after any layout or
                    // scroll pass that is in progress.
                    rvComment.post { childAdapter.toggleProgress(show) }
                } else {
                    // показать/скрыть прогресс
                    progress.root.isVisible = show
                }
            }
            // Hiding always clears the refresh spinner, which is how a pull-to-refresh ends once
            // data arrives.
            if (!show) swipeRefresh.isRefreshing = show
        }
    }

    override fun handleServerError(e: ServerErrorException) {
        // A duplicate-content error gets its own message. Other server errors fall through to
        // BaseFragment.
        if (e is AlreadyExistsErrorException) {
            viewBinding.ltRoot.showSnackbar(AppConstants.errorAlreadyExists, AppImageResources.icError)
        } else {
            super.handleServerError(e)
        }
    }

    override fun showUser(user: UserAuthorizedModel?) {
        currentUser = user
        viewBinding.imgAvatar.loadCircleImageWithPlaceholder(
            url = user?.avatarUrl,
            placeholder = user?.roleIconRes ?: AppImageResources.placeholderAvatar
        )
        // A banned user gets the ban banner in place of the input, and the ban presenter is set
        // busy.
        user?.banned?.let { ban ->
            showBan(ban)
            bansPresenter.setBusy(true)
        }
    }

    /**
     * Child lists replace the current items.
     */
    override fun showChildCommentList(list: List<Any>) {
        addItems(list, true)
    }

    /**
     * Comment lists are appended after the items already shown.
     */
    override fun showCommentList(list: List<Any>) {
        addItems(list, false)
    }

    override fun showSendError(add: Boolean, error: Throwable?, messageId: String?, isReply: Boolean) {
        // Nothing happens unless add is true. The analytics label tells a reply apart from a plain
        // message.
        if (add) {
            trackEvent(AnalyticsEvent.MESSAGE_TRY.pairParams(if (isReply) "reply" else "simple", requireContext().describeErrorWithContext(error)))
            requireActivity().showError(
                e = error,
                onServerErrorListener = {
                    trackEvent(AnalyticsEvent.ERROR_SERVER.singleParam(it))
                    showSnackbarMessage(messageId, AppConstants.errorSomethingWrong)
                },
                onNetworkErrorListener = {
                    trackEvent(AnalyticsEvent.ERROR_NETWORK.defaultParams())
                    showSnackbarMessage(messageId, AppConstants.errorNetwork)
                },
                onUnauthenticatedListener = { showAuthRequired() }
            )
        }
    }

    override fun onEditCommentError(add: Boolean, error: Throwable?) {
        if (add) {
            trackEvent(AnalyticsEvent.MESSAGE_TRY.pairParams("edit", requireContext().describeErrorWithContext(error)))
            error?.let { showError(it) }
        }
    }

    override fun onDeleteCommentError(add: Boolean, objectType: ObjectType, newsId: String, commentId: String, error: Throwable?) {
        // On retry the delete confirmation dialog opens again, instead of deleting straight away.
        if (add) {
            trackEvent(AnalyticsEvent.MESSAGE_TRY.pairParams("delete", requireContext().describeErrorWithContext(error)))
            error?.let { showError(it) }
            showSnackbar(AppConstants.errorSomethingWrong, AppImageResources.icError, AppConstants.retry) {
                confirmDeleteComment(objectType, newsId, commentId)
            }
        }
    }

    override fun showChildComment(model: ChildCommentModel) {
        // A reply to the thread itself counts as "simple". A model whose parentId is any other
        // comment counts as "reply".
        trackEvent(AnalyticsEvent.MESSAGE.singleParam(if (model.parentId == threadCommentId) "simple" else "reply"))
        // Closing the reply panel and clearing the input before inserting leaves the field ready
        // for the next message.
        closeReply()
        viewBinding.editComment.text.clear()

        context?.makeToast(CommentStrings.commentSent, Toast.LENGTH_SHORT)?.show()

        insertChildReply(model)
    }

    override fun showEditedComment(model: CommentModel) {
        trackEvent(AnalyticsEvent.MESSAGE_EDIT.singleParam(model.id))
        viewBinding.editComment.text.clear()
        showEditDone(model)
    }

    /**
     * Shows the deletion result. The deleted row is replaced by a DeletedCommentModel with the
     * same id, and if the id is not in the list only the snackbar appears.
     */
    override fun showComment(model: CommentModel) {
        showSnackbar(CommentStrings.commentDeleted, AppImageResources.icSuccess)
        val comment = childAdapter.findCommentById(model.id)
        if (comment != null) {
            childAdapter.replaceItem(DeletedCommentModel(model.id), comment)
        }
    }

    /**
     * Intentionally empty. New replies arrive through showChildComment instead.
     */
    override fun showNewComment(comment: CommentModel) {}

    override fun showEditProgress(show: Boolean) {
        with(viewBinding) {
            progressCreate.isVisible = show
            // INVISIBLE rather than GONE keeps the send button's space, so the progress view
            // overlays it without shifting the layout.
            imgSend.visibility = if (show) View.INVISIBLE else View.VISIBLE
            editComment.setInputEnabled(!show)
        }
    }

    fun showBan(ban: UserBan) {
        // Only permanent and temporary bans change the input area. Any other ban type leaves it
        // unchanged.
        if (ban.type !== BanType.PERMANENT && ban.type !== BanType.TEMPORARY) return

        if (ban.type === BanType.TEMPORARY) {
            // Only a temporary ban writes its end date. A permanent ban shows banText with
            // whatever text it already holds.
            viewBinding.banText.text = getString(
                CommentStrings.banUntil,
                ban.value?.until?.toLong()?.formatDateShortLocalized()
            )
        }

        with(viewBinding) {
            // Every child of layoutComment except banText is hidden, which removes the input
            // controls.
            for (view in layoutComment.children) {
                view.visibility = if (view.id == banText.id) View.VISIBLE else View.GONE
            }
        }
    }

    override fun banResult(error: Boolean, text: String?) {
        // The error flag is ignored. Any non-null text is shown as a short toast.
        text?.let { context?.makeToast(it, Toast.LENGTH_SHORT)?.show() }
    }

    override fun showBanResultRes(error: Boolean, strRes: Int) {
        banResult(error, getString(strRes))
    }

    /**
     * The list is replaced, then the target message is centred. On the first page the reply panel
     * is opened on that message when it is found.
     */
    override fun showMessageComments(messageId: String, list: List<Any>, firstPage: Boolean) {
        addItems(list, true)
        smoothScrollToItem(messageId)

        if (firstPage) {
            val comment = childAdapter.findCommentById(messageId)
            if (comment != null) {
                showReply(comment)
            }
        }
    }

    /**
     * Maps an error to analytics and sends unauthenticated errors to sign-in, without showing the
     * zero-state view.
     */
    private fun showError(error: Throwable) {
        requireActivity().showError(
            e = error,
            onServerErrorListener = { trackEvent(AnalyticsEvent.ERROR_SERVER.singleParam(it)) },
            onNetworkErrorListener = { trackEvent(AnalyticsEvent.ERROR_NETWORK.defaultParams()) },
            onUnauthenticatedListener = { showAuthRequired() }
        )
    }

    override fun showError(add: Boolean, error: Throwable?) {
        // During pull-to-refresh the current list stays and the error state is not touched.
        if (!viewBinding.swipeRefresh.isRefreshing) {
            when {
                // add=true with a no-data error shows the specific state, add=true with any other
                // error shows the default state, and add=false hides the state view.
                add && error.isNoDataError() -> errorStateController.showError(error)
                add -> errorStateController.showDefaultError()
                else -> errorStateController.hide()
            }
        }
    }

    override fun dispatchEvent(
        typeAction: ReactionAction,
        react: ReactModel,
        userReaction: UserReaction,
        type: ObjectType,
        position: Int
    ) {
        // The row at position gets the new reaction and rating. The event is labelled "comment"
        // for both comment and chat threads.
        childAdapter.updateUserReactionAndRating(userReaction, react.objectID, position)
        trackEvent(buildReactionEvent(typeAction, react, "comment"))
    }

    override fun logError(messageId: String, userReaction: UserReaction, error: Throwable, type: ObjectType) {
        addReactionCommentError(userReaction, requireContext(), error)
        // Re-applies the reaction already stored on the comment model to the row, so the row's
        // reaction display comes from the model after the failure.
        childAdapter.findCommentById(messageId)?.let { childAdapter.updateUserReaction(it.userReaction, messageId) }
        error?.let { showError(it) }
    }

    private fun sendComplaint(type: ComplaintType, newsId: String, commentId: String) {
        // Signed-out users are sent to sign-in before the complaint dialog can open.
        if (!isLoggedIn(preferences))
            showAuthRequired()
        else {
            showComplaintDialog(requireContext(), type, commentId) {
                // The reason text goes through normalizeAndEscapeNewlines before it is sent.
                complaintInteractor.sendComplaint(type, newsId, commentId, it.normalizeAndEscapeNewlines())
            }
        }
    }

    private fun loadData() {
        // Loads the first page of replies. Both pull-to-refresh and the error-state retry come
        // back here.
        commentPresenter.getChildCommentList(objectType, newsId, threadCommentId)
    }

    private fun loadCommentsAt(messageId: String, isShowReply: Boolean) {
        commentPresenter.getMiddleChildCommentList(objectType, newsId, threadCommentId, messageId, isShowReply)
    }

    private fun loadNextData(offset: Long) {
        commentPresenter.paginateNextChildCommentList(objectType, newsId, threadCommentId)
    }

    private fun showAuthRequired() {
        // The keyboard is hidden before the sign-in screen opens, so it does not stay over that
        // screen.
        requireActivity().hideKeyboard()
        startAuthForResult(viewBinding.ltRoot, true)
    }

    private fun showSnackbarMessage(messageId: String?, textRes: Int) {
        showSnackbar(textRes, AppImageResources.icError, AppConstants.retry) {
            // The retry action does nothing when messageId is null.
            messageId?.let { commentPresenter.likeComment(objectType, newsId, messageId) }
        }
    }

    private fun showEdit(comment: BaseCommentModel) {
        // ltEdit is shared with the reply panel, so the reply is closed before the panel is reused
        // for editing.
        closeReply()
        inputMode = InputMode.EDIT
        // Passes the comment id to replyToComment and its text to deleteComment2. showEditDone
        // resets both with empty strings.
        commentPresenter.replyToComment(comment.id)
        commentPresenter.deleteComment2(comment.text)

        viewBinding.ltEdit.root.run {
            editController.bind(this, comment)
            visibility = View.VISIBLE
            viewBinding.editComment.setText(comment.text)
            viewBinding.editComment.run {
                showKeyboard()
                // Places the cursor after the existing text so editing continues at the end.
                setSelection(length())
            }
            // The send icon changes to the edit-done icon while EDIT mode is active.
            viewBinding.imgSend.setImageDrawable(ContextCompat.getDrawable(viewBinding.imgSend.context, AppImageResources.icEditDone))
        }
    }

    private fun showEditDone(comment: CommentModel?) {
        // Reverses every step of showEdit. A null model skips only the row update.
        inputMode = InputMode.WRITE
        commentPresenter.replyToComment("")
        commentPresenter.deleteComment2("")

        comment?.run(childAdapter::updateComment)

        hideEditPanel(
            panelEdit = viewBinding.ltEdit.root,
            editText = viewBinding.editComment,
            editButton = viewBinding.imgSend
        )
    }

    private fun hideEditPanel(panelEdit: View, editText: EditText, editButton: ImageView) {
        panelEdit.visibility = View.GONE
        editText.text.clear()
        requireActivity().hideKeyboard()
        // Restores the send icon that showEdit replaced.
        editButton.setImageDrawable(ContextCompat.getDrawable(editButton.context, AppImageResources.icSend))
    }

    private fun showReply(comment: BaseCommentModel) {
        viewBinding.ltEdit.root.visibility = View.VISIBLE
        // The third argument, false, is passed to the reply binder.
        replyController.bind(viewBinding.ltEdit.root, comment, false)
        // Passes the reply target's id to cancelComment. closeReply passes threadCommentId to the
        // same call, which sets the target back to the thread.
        commentPresenter.cancelComment(comment.id)
    }

    private fun onTimerTick() {
        // Reschedules itself every 1000 ms until stopTimer removes the pending callback.
        elapsedSeconds++
        handler.postDelayed(timerRunnable, 1000)
    }

    private fun startTimer() {
        elapsedSeconds = 0

        // Runs the first tick at once, so elapsedSeconds is 1 straight after resume. A visit of
        // 3.5 s ticks at 0, 1, 2 and 3 s and reports 4.
        timerRunnable.run()
    }

    private fun stopTimer() {
        handler.removeCallbacks(timerRunnable)
    }

    private fun reportTimeSpent() {
        // A zero count is never reported. Since startTimer counts immediately, every resumed span
        // reports at least 1.
        if (elapsedSeconds > 0) {
            trackEvent(AnalyticsEvent.TIME_END.singleParam(elapsedSeconds))
        }
    }

    private fun addItems(list: List<Any>, reset: Boolean) {
        // Reset starts from an empty list, otherwise the current items are copied first.
        // submitItems always receives a new list object.
        val newList: MutableList<Any> = if (reset) mutableListOf() else getChildItems()
        newList.addAll(list)
        childAdapter.submitItems(newList)
    }

    private fun getChildItems(): MutableList<Any> = childAdapter.items.toMutableList()

    private fun insertChildReply(model: BaseCommentModel) {
        val rv = viewBinding.rvComment
        // Defaults to index 1, just below the first item, when no suitable visible position is
        // found.
        var childIndex = 1

        val layoutManager = rv.layoutManager
        val adapter = rv.adapter

        if (layoutManager is LinearLayoutManager && adapter is ListDelegationAdapter<*>) {
            // Example: visible range 3..7 where items 3 and 4 are ChildCommentModel and item 5 is
            // not; the reply is inserted at 5.
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            val list = adapter.items.toList()

            // ответ встаёт на место первого видимого элемента, который не является дочерним комментарием
            for (index in first..last) {
                // findFirstVisibleItemPosition returns -1 when nothing is laid out, and indexing
                // the list with it would fail.
                if (index == -1) break
                if (list[index] !is ChildCommentModel) {
                    childIndex = index
                    break
                }
            }
        }

        val newList = childAdapter.items.toMutableList()
        newList.add(childIndex, model)
        childAdapter.submitItems(newList)
        // The scroll targets the index the reply was just inserted at.
        scrollToPosition(childIndex)
    }

    private fun scrollToPosition(i: Int) {
        // Posted, so the scroll runs after the submitted list has been applied.
        viewBinding.rvComment.post {
            scrollToPositionAction(i)
        }
    }

    private fun scrollToMessageAction(messageId: String) {
        // Looks up the message's current adapter index and centres it through CenterLayoutManager.
        // The completion callback is empty.
        centerLayoutManager.scrollToPositionThen(viewBinding.rvComment, childAdapter.indexOfCommentId(messageId)) {}
    }

    private fun scrollToPositionAction(position: Int) {
        centerLayoutManager.scrollToPositionThen(viewBinding.rvComment, position) {}
    }

    private fun smoothScrollToItem(messageId: String) {
        // Posted for the same reason as scrollToPosition: items submitted just before must be in
        // place first.
        viewBinding.rvComment.post { scrollToMessageAction(messageId) }
    }

    private fun copyComment(comment: BaseCommentModel) {
        trackEvent(AnalyticsEvent.MESSAGE_COPY.singleParam(comment.id))
        requireContext().copyToClipboard(comment.text)
        showSnackbar(AppConstants.textCopied, AppImageResources.icSuccess)
    }

    private fun confirmDeleteComment(objectType: ObjectType, newsId: String, commentId: String) {
        // The delete request goes to openComment only after the dialog is confirmed. This overload
        // takes the ids directly for the retry path in onDeleteCommentError.
        showDeleteDialog(requireContext(), objectType, commentId) {
            commentPresenter.openComment(objectType, newsId, commentId)
        }
    }

    private fun deleteComment(comment: BaseCommentModel) {
        // Same flow as confirmDeleteComment, with the ids taken from the tapped comment model.
        showDeleteDialog(requireContext(), comment.objectType, comment.id) {
            commentPresenter.openComment(comment.objectType, comment.newsId, comment.id)
        }
    }

    /**
     * The defaults give a snackbar with no action button and a no-op action.
     */
    private fun showSnackbar(
        textRes: Int,
        iconRes: Int,
        actionTextRes: Int? = null,
        action: () -> Unit = {}
    ) {
        viewBinding.ltRoot.showSnackbar(textRes, iconRes, actionTextRes, action)
    }

    private fun setupRecyclerView() {
        with(viewBinding.rvComment) {
            // centerLayoutManager is used, so the scroll helpers above can centre items.
            layoutManager = centerLayoutManager
            adapter = childAdapter
            (itemAnimator as SimpleItemAnimator).run { supportsChangeAnimations = false }
        }
    }

    private fun setupRefresh() {
        with(viewBinding.swipeRefresh) {
            setColorSchemeResources(ColorIds.accent)
            setOnRefreshListener { onRefresh() }
        }
    }

    private fun onRefresh() {
        // Records the pull-to-refresh, then reloads the first page. showProgress(false) turns the
        // spinner off.
        trackEvent(AnalyticsEvent.PTR.defaultParams())
        loadData()
    }

    private fun setupInput() {
        with(viewBinding) {
            // Send starts disabled and is enabled only while the field holds at least one
            // character. Whitespace counts, although the presenter receives trimmed text.
            imgSend.isEnabled = false
            imgSend.setOnClickListener { onSendClick(this, it) }

            editComment.addTextChangedListener(SimpleTextWatcher().apply {
                setOnTextChangedListener { _, _, _, _ ->
                    imgSend.isEnabled = editComment.length() > 0
                }
            })
        }
    }

    private fun onSendClick(viewBindings: FragmentCommentChildListBinding, view: View) {
        when (inputMode) {
            // WRITE sends the trimmed text through likeComment, and EDIT sends it through
            // sendComment.
            InputMode.WRITE -> commentPresenter.likeComment(objectType, newsId, viewBindings.editComment.getTrimmedText())
            InputMode.EDIT -> commentPresenter.sendComment(objectType, newsId, viewBindings.editComment.getTrimmedText())
            else -> Unit
        }
    }

    private fun setupToolbar() {
        viewBinding.toolbar.setNavigationOnClickListener { onNavigateBack(it) }
    }

    private fun onNavigateBack(view: View) {
        // The sequenceOf arguments are evaluated eagerly in order: the keyboard is hidden, then
        // the back press is dispatched.
        sequenceOf(
            requireActivity().hideKeyboard(),
            requireActivity().onBackPressed()
        )
    }

    /**
     * Both paths use the "newest" segment with the news and thread ids. They differ only in the
     * chat or comments route.
     */
    private fun buildChatAnalyticsParams() = DeepLinkRoute.CHAT_REPLIES.buildPathWithReplies("newest", newsId, threadCommentId)
    private fun buildCommentsAnalyticsParams() = DeepLinkRoute.COMMENTS_REPLIES.buildPathWithReplies("newest", newsId, threadCommentId)

    private fun closeReply() {
        // Hides the shared panel and sets the presenter's reply target back to the thread comment.
        viewBinding.ltEdit.root.visibility = View.GONE
        commentPresenter.cancelComment(threadCommentId)
    }
}
