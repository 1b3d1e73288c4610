/*
 * Turns a reply in a chat into a list row built on the reaction layout. It claims
 * UserNotificationReplyChatModel items and creates the holder imported as
 * ReplyChatNotificationViewHolder, declared as NotificationViewHolder2. That holder gets callbacks
 * to open the chat message, add a reaction, open a profile or URL, and send analytics. Binding
 * hands the model over unchanged.
 */
package etalon.sports.ru.user.ui.notification.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.chat.domain.model.ChatMessage
import app.notification.UserNotification
import app.notification.UserNotificationReplyChatModel
import reaction.ReactionAction
import reaction.UserReaction
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.user.ui.LayoutIds
import etalon.sports.ru.user.ui.notification.adapter.holders.NotificationViewHolder2 as ReplyChatNotificationViewHolder

class ReactionNotificationDelegate(
    onOpenChatMessageListener: (ChatMessage, Boolean) -> Unit,
    onAddReactionListener: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
    onOpenProfileListener: (String) -> Unit,
    onSendOpenNotificationAnalytics: (UserNotification, Boolean) -> Unit,
    onOpenUrl: (url: String) -> Unit
) : AdapterDelegate<List<Any>>() {

    private val openChatMessageListener = onOpenChatMessageListener
    /**
     * Unlike the mixed-row delegate, the reaction callback is passed through unwrapped, so the
     * holder must give a non-null reaction and position itself. Its parameters carry no names
     * here, so order is the only contract: ReactionAction, ObjectType, String, UserReaction, Int.
     */
    private val addReactionListener = onAddReactionListener
    private val openProfileListener = onOpenProfileListener
    private val sendOpenNotificationAnalytics = onSendOpenNotificationAnalytics
    private val openUrlListener = onOpenUrl

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ReplyChatNotificationViewHolder(
            parent.inflate(LayoutIds.L_NOTIFICATION_REACTION),
            openChatMessageListener,
            addReactionListener,
            openProfileListener,
            sendOpenNotificationAnalytics,
            openUrlListener
        )
    }

    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean = items[position] is UserNotificationReplyChatModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as ReplyChatNotificationViewHolder).bind(items[position] as UserNotificationReplyChatModel)
}
