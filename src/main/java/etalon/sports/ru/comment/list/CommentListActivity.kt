/*
 * Hosts the comment screens, reading its launch arguments from intent extras and choosing on first
 * creation whether to add a thread fragment or the CommentListFragment2 list to the container.
 * onCreate picks a thread when a thread comment id is present, or when a reply to a message is
 * requested without one; otherwise it opens the composer list. Later threads arrive through
 * openChildList, which adds each thread fragment to the back stack so Back returns to the previous
 * list.
 */
package etalon.sports.ru.comment.list

import android.os.Bundle
import org.koin.core.module.Module
import etalon.sports.ru.ObjectType
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.comment.CommentIds
import etalon.sports.ru.comment.CommentLayoutIds
import etalon.sports.ru.extension.throwDebug

class CommentListActivity: BaseActivity(), CommentListCallbacks {

    /**
     * Extras are read lazily on first use; a missing news id or object type is passed to
     * throwDebug along with an empty string or ObjectType.UNKNOWN.
     */
    private val newsId by lazy { intent.getStringExtra("news_id") ?: throwDebug("newsId must not be null", "") }
    private val objectType by lazy { intent.getParcelableExtra<ObjectType?>("object_type") ?: throwDebug("objectType must not be null", ObjectType.UNKNOWN) }
    private val messageId by lazy { intent.getStringExtra("message_id") }
    private val isPush by lazy { intent.getBooleanExtra("push", false) }
    private val pushType by lazy { intent.getStringExtra("push_type") }
    private val threadCommentId by lazy { intent.getStringExtra("thread_comment_id") }
    private val isShowReply by lazy { intent.getBooleanExtra("is_show_reply", false) }
    private val isShowKeyboard by lazy { intent.getBooleanExtra("is_show_keyboard", false) }
    private val threadTitle by lazy {  intent.getStringExtra("thread_title") }

    override fun getLayoutRes(): Int = CommentLayoutIds.commentList
    override fun getStartupTasks(): List<Module> = emptyList()
    override fun getAnalyticsParams(): Map<String, Any> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragments, so adding them again
        // would stack duplicates.
        if (savedInstanceState != null) return

        if (hasThreadCommentId() || isMessageReplyRequest()) {
            // Example: with thread_comment_id "t" and message_id "m", the thread is "t" and "m" is
            // the message inside it; with only message_id "m" and is_show_reply, "m" itself
            // becomes the thread and no inner message id is passed.
            val threadId = threadCommentId ?: messageId
            val messageId = if (threadCommentId != null) messageId else null

            // For pushes the composer list is added first, so the thread fragment added next sits
            // above it in the same container.
            if (isPush) openCommentComposer(objectType, newsId, null, false, null, threadTitle)
            openCommentThread(
                false,
                objectType,
                newsId,
                threadId,
                messageId,
                isShowReply,
                isShowKeyboard,
                isPush,
                pushType,
                threadTitle,
            )
        } else {
            openCommentComposer(objectType, newsId, messageId, isPush, pushType, threadTitle)
        }
    }

    private fun hasThreadCommentId(): Boolean = threadCommentId != null
    /**
     * True only when there is no thread id, so it never overlaps hasThreadCommentId.
     */
    private fun isMessageReplyRequest(): Boolean = threadCommentId == null && isShowReply && messageId != null

    override fun openChildList(
        threadCommentId: String,
        messageId: String?,
        isShowReply: Boolean,
        isShowKeyboard: Boolean,
        threadTitle: String?,
    ) {
        openCommentThread(
            addToBackStack = true,
            objectType = objectType,
            newsId = newsId,
            threadCommentId = threadCommentId,
            messageId = messageId,
            isShowReply = isShowReply,
            isShowKeyboard = isShowKeyboard,
            isPush = false,
            pushType = null,
            threadTitle = threadTitle
        )
    }

    private fun openCommentThread(
        addToBackStack: Boolean,
        objectType: ObjectType,
        newsId: String,
        threadCommentId: String?,
        messageId: String?,
        isShowReply: Boolean,
        isShowKeyboard: Boolean,
        isPush: Boolean,
        pushType: String?,
        threadTitle: String?
    ) {
        // A null thread id adds nothing; onCreate always reaches here with a non-null id, because
        // either branch condition guarantees one.
        threadCommentId?.let { id ->
            val fragment =
                CommentListFragment.newInstance(
                    objectType,
                    newsId,
                    id,
                    messageId,
                    isShowReply,
                    isShowKeyboard,
                    isPush,
                    pushType,
                    threadTitle,
                )

            val transaction = supportFragmentManager.beginTransaction()
                .add(CommentIds.container, fragment)
            if (addToBackStack) {
                transaction.addToBackStack(null)
            }
            transaction.commit()
        }
    }

    private fun openCommentComposer(
        objectType: ObjectType,
        newsId: String,
        messageId: String?,
        isPush: Boolean,
        pushType: String?,
        threadTitle: String?
    ) {
        val fragment = CommentListFragment2.newInstance(
            objectType,
            newsId,
            messageId,
            isPush,
            pushType,
            threadTitle,
        )

        supportFragmentManager.beginTransaction()
            .add(CommentIds.container, fragment)
            .commit()
    }
}
