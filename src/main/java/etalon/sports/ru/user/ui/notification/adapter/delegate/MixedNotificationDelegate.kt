/*
 * Turns a reply to a comment into a list row whose holder can open a comment, a blog post, a news
 * item or a URL. It claims UserNotificationReplyCommentModel, inflates the comment layout and
 * builds a NotificationCommentViewHolder with nine callbacks. Two of those callbacks are wrapped
 * so the holder's nullable arguments fit the stricter listener types. Binding goes through
 * bindItem rather than bind.
 */
package etalon.sports.ru.user.ui.notification.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.notification.UserNotification
import app.notification.UserNotificationReplyCommentModel
import reaction.ReactionAction
import reaction.UserReaction
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.user.ui.LayoutIds
import etalon.sports.ru.user.ui.notification.adapter.holders.NotificationCommentViewHolder

class MixedNotificationDelegate(
    onOpenCommentMessageListener: (CommentModel, Boolean) -> Unit,
    onOpenBlogPostListener: (postShortKey: String) -> Unit,
    onOpenNewsListener: (url: String) -> Unit,
    onReportListener: (type: ComplaintType, objectId: String, mainObjectId: String) -> Unit,
    onAddReactionListener: (
        action: ReactionAction,
        type: ObjectType,
        objectId: String,
        reaction: UserReaction,
        position: Int
    ) -> Unit,
    onOpenProfileListener: (userShortKey: String) -> Unit,
    onSendOpenNotificationAnalytics: (UserNotification, Boolean) -> Unit,
    isUserContent: (String) -> Boolean,
    onOpenUrl: (url: String) -> Unit
) : AdapterDelegate<List<Any>>() {

    private val openCommentMessageListener = onOpenCommentMessageListener
    private val openBlogPostListener = onOpenBlogPostListener
    private val openNewsListener = onOpenNewsListener
    private val reportListener = onReportListener
    private val addReactionListener = onAddReactionListener
    private val openProfileListener = onOpenProfileListener
    private val sendOpenNotificationAnalytics = onSendOpenNotificationAnalytics
    private val isUserContentListener = isUserContent
    private val openUrlListener = onOpenUrl

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NotificationCommentViewHolder(
            parent.inflate(LayoutIds.L_NOTIFICATION_COMMENT),
            openCommentMessageListener,
            openBlogPostListener,
            openNewsListener,
            { type, id, commentId -> reportListener(type, id, commentId.orEmpty()) },
            { action, type, id, reaction, from -> addReactionListener(action, type, id, reaction ?: UserReaction.NONE, from ?: 0) },
            openProfileListener,
            sendOpenNotificationAnalytics,
            isUserContentListener,
            openUrlListener
        )
    }

    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean = items[position] is UserNotificationReplyCommentModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // A mismatched item would fail at this cast. The adapter avoids that by binding here only
        // items this delegate claimed in isForViewType.
        val item = (items[position] as UserNotificationReplyCommentModel)
        (holder as NotificationCommentViewHolder).apply {
            bindItem(item)
        }
    }
}
