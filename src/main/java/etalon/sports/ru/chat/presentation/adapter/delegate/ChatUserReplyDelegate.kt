/*
 * Handles ChatMessage items that reply to another message and whose author id isUserContent
 * accepts, drawing them with ChatUserRepliedHolder. Unlike ChatReplyMessageDelegate, it passes
 * replyClickListener to the holder without a null-filtering wrapper and has no report-user
 * callback. The callbacks are fixed per holder at creation, and bind supplies the message.
 */
package etalon.sports.ru.chat.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.chat.domain.model.ChatMessage
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ObjectType
import etalon.sports.ru.chat.presentation.adapter.holder.ChatUserRepliedHolder
import etalon.sports.ru.extension.inflate
import layouts.LayoutRes
import reaction.ReactionAction
import reaction.UserReaction

/** адаптер для сообщений пользователей с комментариями */
internal class ChatUserReplyDelegate(
    private val isUserContent: (String) -> Boolean,
    private val longTapListener: (ChatMessage, Int) -> Unit,
    private val reactionListener: (action: ReactionAction, kind: ObjectType, targetId: String, reaction: UserReaction, messagePosition: Int) -> Unit,
    private val replyClickListener: (String) -> Unit,
    private val onOpenProfileListener: (String) -> Unit,
    private val onOpenUrl: (String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ChatUserRepliedHolder(
            parent.inflate(LayoutRes.chatUserReply),
            longTapListener,
            reactionListener,
            replyClickListener,
            onOpenProfileListener,
            onOpenUrl,
        )

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return isUserReplyMessage(items[position])
    }

    /**
     * Together with ChatReplyMessageDelegate this covers every reply: an accepted author lands
     * here, a rejected author lands there. The early return keeps ads, stubs and other non-message
     * items away from the author lookup.
     */
    private fun isUserReplyMessage(element: Any): Boolean {
        if (element !is ChatMessage) return false
        return element.replyTo != null && isUserContent(element.author.id)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ChatUserRepliedHolder).bind(items[position] as ChatMessage)
    }
}
