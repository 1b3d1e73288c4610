/*
 * Turns a comment left on a blog post into a list row that carries more actions than the like
 * rows. It claims UserNotificationCommentBlogModel, inflates the comment layout and builds a
 * NotificationCommentHolder with six callbacks: opening the comment, reporting, adding a reaction,
 * opening a profile, analytics and the isUserContent predicate. Binding only hands the model to
 * the holder, so any reaction or report flow runs through the holder calling these lambdas.
 */
package etalon.sports.ru.user.ui.notification.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.notification.UserNotification
import app.notification.UserNotificationCommentBlogModel
import reaction.ReactionAction
import reaction.UserReaction
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.user.ui.LayoutIds
import etalon.sports.ru.user.ui.notification.adapter.holders.NotificationCommentHolder

class CommentNotificationDelegate(
    onOpenCommentMessageListener: (CommentModel, Boolean) -> Unit,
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
    isUserContent: (String) -> Boolean
) : AdapterDelegate<List<Any>>() {

    private val commentMessageListener = onOpenCommentMessageListener
    private val reportListener = onReportListener
    /**
     * Passed unchanged. Unlike the mixed-row delegate, this one does not wrap the report or
     * reaction callbacks, so the holder must supply every argument itself, including a non-null
     * UserReaction and an Int position.
     */
    private val addReactionListener = onAddReactionListener
    private val openProfileListener = onOpenProfileListener
    private val sendOpenNotificationAnalytics = onSendOpenNotificationAnalytics
    private val isUserContentListener = isUserContent

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NotificationCommentHolder(
            parent.inflate(LayoutIds.L_NOTIFICATION_COMMENT),
            commentMessageListener,
            reportListener,
            addReactionListener,
            openProfileListener,
            sendOpenNotificationAnalytics,
            isUserContentListener
        )
    }

    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean = items[position] is UserNotificationCommentBlogModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) =
        (holder as NotificationCommentHolder).bind(items[position] as UserNotificationCommentBlogModel)
}
