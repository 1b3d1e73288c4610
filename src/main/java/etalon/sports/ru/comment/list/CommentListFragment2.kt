/*
 * Runs a post's comment list: arguments from newInstance are read lazily, Koin injects the
 * comment, user, rate and complaint objects on first use, and the adapter's callbacks forward user
 * actions to them. Results come back through the CommentView, UserProfileView, RateEventListener
 * and ComplaintView2 methods, which change the adapter and the input. Two fields carry state
 * between calls: replaceOnNextPage decides whether a page replaces or extends the list, and
 * editedComment decides where the send button sends text. The adapter's permission checks read
 * currentUser on each call, so they follow every showUser update.
 */
package etalon.sports.ru.comment.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.comment2.Comment
import app.comment2.CommentModel2
import app.commentlist.CommentListAdapter
import app.commentlist.ScrollDirection
import by.kirich1409.viewbindingdelegate.viewBinding
import common.hasUserId
import common.isModerator
import common.isNewsModerator
import etalon.sports.ru.ObjectType
import etalon.sports.ru.R
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.comment.CommentLayoutIds
import etalon.sports.ru.comment.CommentPresenter
import etalon.sports.ru.comment.CommentView
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.comment.module.CommentModule2
import etalon.sports.ru.comment.other.showDeleteDialog
import etalon.sports.ru.extension.copyToClipboard
import etalon.sports.ru.extension.getTrimmedText
import etalon.sports.ru.extension.throwDebug
import etalon.sports.ru.user.model.UserAuthorizedModel
import etalon.sports.ru.user.module.coreModule
import etalon.sports.ru.user.module.storageModule
import etalon.sports.ru.user.module.userModule
import etalon.sports.ru.user.module.getModule as userPresenterModule
import etalon.sports.ru.user.UserAuthorizedPresenter
import etalon.sports.ru.user.UserProfileView
import etalon.sports.ru.rate.RateEventListener
import etalon.sports.ru.rate.RateView
import etalon.sports.ru.rate.module.rateModule
import etalon.sports.ru.rate.module.rateViewModule
import etalon.sports.ru.complaint.ComplaintStrings
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.complaint.ComplaintView
import etalon.sports.ru.complaint.ComplaintView2
import etalon.sports.ru.complaint.other.showComplaintDialog
import etalon.sports.ru.auth.ui.other.isLoggedIn
import etalon.sports.ru.auth.ui.other.startAuthForResult
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.extension.normalizeAndEscapeNewlines
import etalon.sports.ru.extension.showSnackbar
import etalon.sports.ru.feed.new_.ui.getUserBanIntent
import etalon.sports.ru.feed.new_.ui.getUserProfileIntent
import app.rate.model.ReactModel
import reaction.ReactionAction
import reaction.UserReaction
import resources.AppImageResources
import i5.FragmentCommentChildListBinding
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

/**
 * The comments of one post (news, blog post or chat), newest page first in the chosen sort: the
 * list pages on while scrolling, opens a reply thread, and its input posts a comment or saves an
 * edit. Opened by CommentListActivity (the thread itself is CommentListFragment).
 */
class CommentListFragment2 : BaseFragment(), CommentView, UserProfileView, RateEventListener, ComplaintView2 {

    /**
     * The bundle keys here must match the ones the lazy properties read back; a missing news_id or
     * object_type goes through throwDebug.
     */
    companion object {
        fun newInstance(
            objectType: ObjectType,
            newsId: String,
            messageId: String?,
            isPush: Boolean,
            pushType: String?,
            threadTitle: String?
        ) = CommentListFragment2().apply {
            arguments = Bundle().apply {
                putParcelable("object_type", objectType)
                putString("news_id", newsId)
                putString("message_id", messageId)
                putBoolean("push", isPush)
                putString("push_type", pushType)
                putString("thread_title", threadTitle)
            }
        }
    }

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

    override fun getAnalyticsParams(): Map<String, Any> = emptyMap()

    private val viewBinding: FragmentCommentChildListBinding by viewBinding(FragmentCommentChildListBinding::bind)

    private val objectType: ObjectType by lazy {
        requireArguments().getParcelable<ObjectType>("object_type") ?: throwDebug("objectType must not be null", ObjectType.UNKNOWN)
    }

    private val newsId: String by lazy {
        requireArguments().getString("news_id") ?: throwDebug("newsId must not be null", "")
    }

    private val messageId: String? by lazy { requireArguments().getString("message_id") }

    private var currentUser: UserAuthorizedModel? = null

    /**
     * Koin creates the presenter on first access (the first call in onViewCreated), so it receives
     * the currentUser value of that moment.
     */
    private val commentPresenter: CommentPresenter by inject {
        parametersOf(this, objectType, newsId, currentUser)
    }

    private val userSession: UserAuthorizedPresenter by inject { parametersOf(this) }

    private val rateInteractor: RateView by inject { parametersOf(this) }

    private val complaintInteractor: ComplaintView by inject { parametersOf(this) }

    /** A page that comes while this is set replaces the list (first page, refresh, new sort). */
    private var replaceOnNextPage = true

    /** The comment whose text the input is editing, or null while writing a new comment. */
    private var editedComment: Comment? = null

    /**
     * Built on first use in onViewCreated; each lambda reads the presenters and currentUser when
     * it fires, not when the adapter is made.
     */
    private val commentAdapter by lazy {
        CommentListAdapter(
            nextParentListener = { commentPresenter.loadPage(it.timestamp, it.rating) },
            prevParentListener = { if (messageId != null) commentPresenter.loadMoreComments(it.timestamp) },
            openChildListListener = { model, showKeyboard -> openThread(model.id, null, showKeyboard) },
            openChildListWithReplyListener = { openThread(it.threadId, it.id, true) },
            onReportListener = { type, newsId, commentId -> sendComplaint(type, newsId, commentId) },
            reactionListener = { action, _, objectId, reaction, value ->
                rateInteractor.reactToObject(action, if (threadTitle.isNullOrEmpty()) ObjectType.COMMENT else ObjectType.CHAT, objectId, reaction, value)
            },
            onNotifyListener = {},
            onOpenProfileListener = { startActivity(navigator.getUserProfileIntent(it)) },
            isModeratorComment = { isModerator(currentUser) },
            onBanUser = { startActivity(navigator.getUserBanIntent(it)) },
            onEditComment = { showEdit(it) },
            onDeleteComment = { deleteComment(it) },
            onCopyComment = { requireContext().copyToClipboard(it.text, viewBinding.ltRoot) },
            onOpenPopupMenuListener = {},
            onClosePopupMenuListener = {},
            isUserContent = { hasUserId(currentUser, it) },
            isModeratorNews = { isNewsModerator(currentUser) },
            onOpenUrl = {},
            onCustomAdClick = {},
            onCustomAdView = {}
        )
    }

    private val navigator: etalon.sports.ru.base.ui.ScreenIntentFactory by inject()

    private val threadTitle: String? by lazy { requireArguments().getString("thread_title") }

    /**
     * With no thread title the toolbar shows the comment_list_title string.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbar.title = threadTitle ?: getString(R.string.comment_list_title)
        viewBinding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        viewBinding.rvComment.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvComment.adapter = commentAdapter
        viewBinding.swipeRefresh.setOnRefreshListener { refresh() }
        viewBinding.imgSend.setOnClickListener { onSendClick() }
        val openAt = messageId
        // When opened at a message, commentPresenter.editComment gets that message id instead of a
        // refresh; replaceOnNextPage keeps its initial true, so the first page still replaces the
        // list.
        if (openAt != null) {
            commentPresenter.editComment(openAt)
        } else {
            refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sign-in or ban changes are picked up on return, as the thread screen does.
        userSession.reportUserToCrashlytics()
    }

    /**
     * Each injected object is disposed before the base class tears down, so no callback reaches
     * this fragment after destruction.
     */
    override fun onDestroy() {
        complaintInteractor.dispose()
        rateInteractor.dispose()
        userSession.dispose()
        commentPresenter.dispose()
        super.onDestroy()
    }

    override fun showUser(user: UserAuthorizedModel?) {
        // Stored for the adapter's moderator and ownership checks; with no user or no role icon,
        // the avatar falls back to the default placeholder.
        currentUser = user
        viewBinding.imgAvatar.loadCircleImageWithPlaceholder(user?.avatarUrl, user?.roleIconRes ?: AppImageResources.placeholderAvatar)
    }

    override fun dispatchEvent(reactionAction: ReactionAction, model: ReactModel, userReaction: UserReaction, objectType: ObjectType, position: Int) {
        // A successful reaction updates the row at the reported position with the new reaction and
        // count.
        commentAdapter.updateReactionWithCount(userReaction, model.objectID, position)
    }

    override fun logError(text: String, userReaction: UserReaction, throwable: Throwable, objectType: ObjectType) {
        // The reaction on the comment is rolled back in the list.
        commentAdapter.updateReaction(userReaction, text)
    }

    override fun showComplaintSent() {
        viewBinding.ltRoot.showSnackbar(ComplaintStrings.complaintSent, AppImageResources.icSuccess)
    }

    private fun sendComplaint(type: ComplaintType, newsId: String, commentId: String) {
        // Complaints need sign-in; otherwise the login prompt is shown.
        if (!isLoggedIn(preferences)) {
            // The second argument to startAuthForResult is true here.
            startAuthForResult(viewBinding.ltRoot, true)
        } else {
            showComplaintDialog(requireContext(), type, commentId) {
                // Newlines in the complaint text are normalized and escaped before it is sent.
                complaintInteractor.sendComplaint(type, newsId, commentId, it.normalizeAndEscapeNewlines())
            }
        }
    }

    private fun refresh() {
        // The flag must be set before asking, so the page that answers replaces the list instead
        // of being appended.
        replaceOnNextPage = true
        commentPresenter.refreshComments()
    }

    private fun openThread(threadId: String, messageId: String?, showKeyboard: Boolean) {
        (activity as? CommentListCallbacks)?.openChildList(threadId, messageId, messageId != null, showKeyboard, null)
    }

    private fun onSendClick() {
        // Blank input is ignored: "   " trims to "" and returns before anything is sent.
        val text = viewBinding.editComment.getTrimmedText()
        if (text.isEmpty()) return
        // While a comment is being edited the text goes to sendComment, otherwise to
        // getCommentPresenter; editedComment is cleared only in showEditedComment, so a failed
        // edit keeps the next send on the edit path.
        if (editedComment != null) {
            commentPresenter.sendComment(objectType, newsId, text)
        } else {
            commentPresenter.getCommentPresenter(objectType, newsId, text)
        }
    }

    private fun showEdit(comment: Comment) {
        editedComment = comment
        // The comment's id and text are handed to the presenter here and cleared with empty
        // strings in showEditedComment; both calls have to stay paired with those resets.
        commentPresenter.replyToComment(comment.id)
        commentPresenter.deleteComment2(comment.text)
        viewBinding.editComment.setText(comment.text)
    }

    private fun deleteComment(comment: Comment) {
        // The presenter is called only from the dialog's confirm callback, so cancelling leaves
        // the comment untouched.
        showDeleteDialog(requireContext(), comment.objectType, comment.id) {
            commentPresenter.openComment(comment.objectType, comment.newsId, comment.id)
        }
    }

    override fun showProgress(show: Boolean, direction: ScrollDirection) {
        // With an empty list the full-screen progress shows; otherwise a progress row is added at
        // the top or bottom by direction.
        if (commentAdapter.items.isEmpty()) {
            viewBinding.progress.root.isVisible = show
        } else {
            // Posted: a page is asked for while a row binds, when the adapter may not change.
            viewBinding.rvComment.post { commentAdapter.updateProgressItem(show, direction) }
        }
        // Any hide also stops the pull-to-refresh spinner, whichever request finished.
        if (!show) viewBinding.swipeRefresh.isRefreshing = false
    }

    override fun showError(show: Boolean, error: Throwable?) {
        // The error screen shows only over an empty list; with comments loaded a failure leaves
        // the list as is.
        viewBinding.errorLayout.root.isVisible = show && commentAdapter.items.isEmpty()
    }

    override fun showComments(list: List<Any>) {
        // After a refresh the page replaces the list; later pages are appended: 20 comments and a
        // next page of 20 give 40, and the next refresh starts again from the new page.
        val items = if (replaceOnNextPage) list else commentAdapter.items + list
        replaceOnNextPage = false
        commentAdapter.setItems(items)
    }

    override fun showCommentList(list: List<Any>) {
        // Replaces the whole list and clears the flag, so following pages append to it.
        replaceOnNextPage = false
        commentAdapter.setItems(list)
        messageId?.let { id ->
            commentAdapter.indexOfCommentById(id).takeIf { it >= 0 }?.let { viewBinding.rvComment.scrollToPosition(it) }
        }
    }

    override fun showNewComment(comment: CommentModel) {
        viewBinding.editComment.text.clear()
        // The new comment goes to the top and the list scrolls there; replaceOnNextPage is left
        // unchanged.
        commentAdapter.setItems(listOf(comment) + commentAdapter.items)
        viewBinding.rvComment.scrollToPosition(0)
    }

    override fun showSendError(show: Boolean, error: Throwable?, text: String?, resend: Boolean) {
        // Only the send progress is hidden; the typed text stays in the input for another try.
        viewBinding.progressCreate.isVisible = false
    }

    override fun showEditedComment(comment: CommentModel) {
        // Leaves edit mode: the next send posts a new comment, and the row for the edited comment
        // is updated in place.
        editedComment = null
        commentPresenter.replyToComment("")
        commentPresenter.deleteComment2("")
        viewBinding.editComment.text.clear()
        commentAdapter.updateComment(comment)
    }

    override fun showEditProgress(show: Boolean) {
        viewBinding.progressCreate.isVisible = show
        // The send button is disabled while the progress shows, so the same text cannot be sent
        // twice meanwhile.
        viewBinding.imgSend.isEnabled = !show
    }

    override fun onDeleteCommentError(show: Boolean, commentType: ObjectType, objectId: String, siteId: String, error: Throwable?) {}

    override fun showComment(model: CommentModel) {
        // Comments not in the list are ignored; a found one is replaced by a CommentModel2 built
        // from the id alone.
        commentAdapter.findCommentById(model.id)?.let { commentAdapter.replaceItem(CommentModel2(model.id), it) }
    }
}
