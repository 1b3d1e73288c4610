/*
 * Handles ChatMessage items that are not replies and whose author id isUserContent accepts,
 * drawing them with ChatUserViewHolder. The four listeners go to the holder once, at creation, so
 * a reused holder keeps the same callbacks and bind only swaps in the message. isUserContent is
 * used only for matching and never reaches the holder. With the other three message delegates
 * here, it splits messages by whether replyTo is set and whether the author is accepted.
 */
package etalon.sports.ru.chat.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.chat.domain.model.ChatMessage
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ObjectType
import etalon.sports.ru.chat.presentation.adapter.holder.ChatUserViewHolder
import etalon.sports.ru.extension.inflate
import layouts.LayoutRes
import reaction.ReactionAction
import reaction.UserReaction

/** адаптер для сообщений пользователей */
internal class ChatOtherMessageDelegate(
    private val isUserContent: (String) -> Boolean,
    private val longTapListener: (ChatMessage, Int) -> Unit,
    private val reactionListener: (action: ReactionAction, kind: ObjectType, targetId: String, reaction: UserReaction, messagePosition: Int) -> Unit,
    private val onOpenProfileListener: (String) -> Unit,
    private val onOpenUrl: (String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ChatUserViewHolder(
            parent.inflate(LayoutRes.chatUserMessage),
            longTapListener,
            reactionListener,
            onOpenProfileListener,
            onOpenUrl
        )

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return isOwnUserReply(items[position])
    }

    /**
     * Example: replyTo null with an accepted author matches here. The same author with replyTo set
     * goes to ChatUserReplyDelegate instead.
     */
    private fun isOwnUserReply(element: Any): Boolean {
        if (element !is ChatMessage) return false
        return element.replyTo == null && isUserContent(element.author.id)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ChatUserViewHolder).bind(items[position] as ChatMessage)
    }
}
