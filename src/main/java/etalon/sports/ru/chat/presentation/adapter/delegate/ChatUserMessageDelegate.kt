/*
 * Handles ChatMessage items that are not replies and whose author id isUserContent rejects,
 * drawing them with MessageHolder. The listeners, including reportUserListener, go to the holder
 * at creation, and bind supplies only the message, ignoring payloads. Its author check is the
 * exact opposite of ChatOtherMessageDelegate's, so each non-reply message matches only one of the
 * two.
 */
package etalon.sports.ru.chat.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.chat.domain.model.ChatMessage
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ObjectType
import etalon.sports.ru.chat.presentation.adapter.holder.MessageHolder
import etalon.sports.ru.extension.inflate
import layouts.LayoutRes
import reaction.ReactionAction
import reaction.UserReaction

internal class ChatUserMessageDelegate(
    private val isUserContent: (String) -> Boolean,
    private val longTapListener: (ChatMessage, Int) -> Unit,
    private val reactionListener: (action: ReactionAction, kind: ObjectType, targetId: String, reaction: UserReaction, messagePosition: Int) -> Unit,
    private val onOpenProfileListener: (String) -> Unit,
    private val onOpenUrl: (String) -> Unit,
    private val reportUserListener: (userId: String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MessageHolder(
            parent.inflate(LayoutRes.chatMessage),
            longTapListener,
            reactionListener,
            onOpenProfileListener,
            onOpenUrl,
            reportUserListener,
        )

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return isOtherUserMessage(items[position])
    }

    /**
     * Example: replyTo null with isUserContent(author.id) false matches here. The same author with
     * replyTo set goes to ChatReplyMessageDelegate. Non-message items return false before the
     * author lookup.
     */
    private fun isOtherUserMessage(element: Any): Boolean {
        if (element !is ChatMessage) return false
        return element.replyTo == null && !isUserContent(element.author.id)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as MessageHolder).bind(items[position] as ChatMessage)
    }
}
