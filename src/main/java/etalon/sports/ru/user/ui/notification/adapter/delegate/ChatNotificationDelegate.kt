/*
 * Turns a like on a chat message into one row of the notification list. It claims
 * UserNotificationLikeChatModel items and creates a CommentLikeViewHolder on the same like layout
 * the blog-post delegate uses. It then binds the model into that holder. The holder, not this
 * class, decides when the profile, chat-message and analytics callbacks fire.
 */
package etalon.sports.ru.user.ui.notification.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.chat.domain.model.ChatMessage
import app.notification.UserNotification
import app.notification.UserNotificationLikeChatModel
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.user.ui.LayoutIds
import etalon.sports.ru.user.ui.notification.adapter.holders.CommentLikeViewHolder

class ChatNotificationDelegate(
    onOpenProfileListener: (userShortKey: String) -> Unit,
    onOpenChatMessageListener: (chatMessage: ChatMessage, showToolbar: Boolean) -> Unit,
    onSendOpenNotificationAnalytics: (UserNotification, Boolean) -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Stored once and shared by every holder this delegate creates, so all chat-like rows report
     * to the same listeners.
     */
    private val openProfileListener = onOpenProfileListener
    private val openChatMessageListener = onOpenChatMessageListener
    private val sendOpenNotificationAnalytics = onSendOpenNotificationAnalytics

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommentLikeViewHolder(
            parent.inflate(LayoutIds.L_NOTIFICATION_LIKE),
            openProfileListener,
            openChatMessageListener,
            sendOpenNotificationAnalytics
        )
    }

    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean = items[position] is UserNotificationLikeChatModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as CommentLikeViewHolder).bind(items[position] as UserNotificationLikeChatModel)
}
