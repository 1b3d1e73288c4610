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
import i5.FragmentCommentChildListBinding
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

/**
 * The comments of one post (news, blog post or chat), newest page first in the chosen sort: the
 * list pages on while scrolling, opens a reply thread, and its input posts a comment or saves an
 * edit. Opened by CommentListActivity (the thread itself is CommentListFragment).
 */
class CommentListFragment2 : BaseFragment(), CommentView {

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
        coreModule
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

    private val commentPresenter: CommentPresenter by inject {
        parametersOf(this, objectType, newsId, currentUser)
    }

    /** A page that comes while this is set replaces the list (first page, refresh, new sort). */
    private var replaceOnNextPage = true

    /** The comment whose text the input is editing, or null while writing a new comment. */
    private var editedComment: Comment? = null

    private val commentAdapter by lazy {
        CommentListAdapter(
            nextParentListener = { commentPresenter.loadPage(it.timestamp, it.rating) },
            prevParentListener = { if (messageId != null) commentPresenter.loadMoreComments(it.timestamp) },
            openChildListListener = { model, showKeyboard -> openThread(model.id, null, showKeyboard) },
            openChildListWithReplyListener = { openThread(it.threadId, it.id, true) },
            onReportListener = { _, _, _ -> },
            reactionListener = { _, _, _, _, _ -> },
            onNotifyListener = {},
            onOpenProfileListener = { startActivity(profileIntent(it)) },
            isModeratorComment = { isModerator(currentUser) },
            onBanUser = { startActivity(profileIntent(it)) },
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

    private fun profileIntent(userId: String) = navigator.getPersonIntent(userId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbar.title = requireArguments().getString("thread_title") ?: getString(R.string.comment_list_title)
        viewBinding.rvComment.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvComment.adapter = commentAdapter
        viewBinding.swipeRefresh.setOnRefreshListener { refresh() }
        viewBinding.imgSend.setOnClickListener { onSendClick() }
        val openAt = messageId
        if (openAt != null) {
            commentPresenter.editComment(openAt)
        } else {
            refresh()
        }
    }

    override fun onDestroy() {
        commentPresenter.dispose()
        super.onDestroy()
    }

    private fun refresh() {
        replaceOnNextPage = true
        commentPresenter.refreshComments()
    }

    private fun openThread(threadId: String, messageId: String?, showKeyboard: Boolean) {
        (activity as? CommentListCallbacks)?.openChildList(threadId, messageId, messageId != null, showKeyboard, null)
    }

    private fun onSendClick() {
        val text = viewBinding.editComment.getTrimmedText()
        if (text.isEmpty()) return
        if (editedComment != null) {
            commentPresenter.sendComment(objectType, newsId, text)
        } else {
            commentPresenter.getCommentPresenter(objectType, newsId, text)
        }
    }

    private fun showEdit(comment: Comment) {
        editedComment = comment
        commentPresenter.replyToComment(comment.id)
        commentPresenter.deleteComment2(comment.text)
        viewBinding.editComment.setText(comment.text)
    }

    private fun deleteComment(comment: Comment) {
        showDeleteDialog(requireContext(), comment.objectType, comment.id) {
            commentPresenter.openComment(comment.objectType, comment.newsId, comment.id)
        }
    }

    override fun showProgress(show: Boolean, direction: ScrollDirection) {
        if (commentAdapter.items.isEmpty()) {
            viewBinding.progress.root.isVisible = show
        } else {
            commentAdapter.updateProgressItem(show, direction)
        }
        if (!show) viewBinding.swipeRefresh.isRefreshing = false
    }

    override fun showError(show: Boolean, error: Throwable?) {
        viewBinding.errorLayout.root.isVisible = show && commentAdapter.items.isEmpty()
    }

    override fun showComments(list: List<Any>) {
        val items = if (replaceOnNextPage) list else commentAdapter.items + list
        replaceOnNextPage = false
        commentAdapter.setItems(items)
    }

    override fun showCommentList(list: List<Any>) {
        replaceOnNextPage = false
        commentAdapter.setItems(list)
        messageId?.let { id ->
            commentAdapter.indexOfCommentById(id).takeIf { it >= 0 }?.let { viewBinding.rvComment.scrollToPosition(it) }
        }
    }

    override fun showNewComment(comment: CommentModel) {
        viewBinding.editComment.text.clear()
        commentAdapter.setItems(listOf(comment) + commentAdapter.items)
        viewBinding.rvComment.scrollToPosition(0)
    }

    override fun showSendError(show: Boolean, error: Throwable?, text: String?, resend: Boolean) {
        viewBinding.progressCreate.isVisible = false
    }

    override fun showEditedComment(comment: CommentModel) {
        editedComment = null
        commentPresenter.replyToComment("")
        commentPresenter.deleteComment2("")
        viewBinding.editComment.text.clear()
        commentAdapter.updateComment(comment)
    }

    override fun showEditProgress(show: Boolean) {
        viewBinding.progressCreate.isVisible = show
        viewBinding.imgSend.isEnabled = !show
    }

    override fun onDeleteCommentError(show: Boolean, commentType: ObjectType, objectId: String, siteId: String, error: Throwable?) {}

    override fun showComment(model: CommentModel) {
        commentAdapter.findCommentById(model.id)?.let { commentAdapter.replaceItem(CommentModel2(model.id), it) }
    }
}
