/*
 * Turns a like on a comment into a list row. It claims UserNotificationLikeCommentModel items,
 * inflates the shared like layout and creates the holder with callbacks for opening a profile, a
 * blog post, a news URL or the comment itself, plus analytics. Binding passes the model to the
 * holder unchanged.
 */
package etalon.sports.ru.user.ui.notification.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.notification.UserNotification
import app.notification.UserNotificationLikeCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.user.ui.LayoutIds
import etalon.sports.ru.user.ui.notification.adapter.holders.CommentMessageLikeViewHolder as LikeCommentNotificationViewHolder

class NewsNotificationDelegate(
    onOpenProfileListener: (userShortKey: String) -> Unit,
    onOpenBlogPostListener: (postShortKey: String) -> Unit,
    onOpenNewsListener: (url: String) -> Unit,
    onOpenCommentMessageListener: (CommentModel, Boolean) -> Unit,
    onSendOpenNotificationAnalytics: (UserNotification, Boolean) -> Unit
) : AdapterDelegate<List<Any>>() {

    private val openProfileListener = onOpenProfileListener
    private val openBlogPostListener = onOpenBlogPostListener
    private val openNewsListener = onOpenNewsListener
    private val openCommentMessageListener = onOpenCommentMessageListener
    private val sendOpenNotificationAnalytics = onSendOpenNotificationAnalytics

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The alias resolves to CommentMessageLikeViewHolder. The arguments match its constructor
        // by position, so any change to that constructor's parameter order must be mirrored here.
        return LikeCommentNotificationViewHolder(
            parent.inflate(LayoutIds.L_NOTIFICATION_LIKE),
            openProfileListener,
            openBlogPostListener,
            openNewsListener,
            openCommentMessageListener,
            sendOpenNotificationAnalytics
        )
    }

    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean = items[position] is UserNotificationLikeCommentModel

    /**
     * Payloads are ignored, so partial-change notifications rebind the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as LikeCommentNotificationViewHolder).bind(items[position] as UserNotificationLikeCommentModel)
}
