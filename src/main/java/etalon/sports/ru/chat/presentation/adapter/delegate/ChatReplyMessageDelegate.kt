/*
 * Handles ChatMessage items that reply to another message and whose author id isUserContent
 * rejects, drawing them with ReplyMessageHolder. The holder receives all its callbacks at
 * creation, including the ones for reporting a user and opening the replied-to message; bind then
 * fills in the current message. The author check runs on every isForViewType call. If
 * isUserContent starts answering differently for an id, the next lookup hands that message to
 * another delegate.
 */
package etalon.sports.ru.chat.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.chat.domain.model.ChatMessage
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ObjectType
import etalon.sports.ru.chat.presentation.adapter.holder.ReplyMessageHolder
import etalon.sports.ru.extension.inflate
import layouts.LayoutRes
import reaction.ReactionAction
import reaction.UserReaction

internal class ChatReplyMessageDelegate(
    private val isUserContent: (String) -> Boolean,
    private val longTapListener: (ChatMessage, Int) -> Unit,
    private val reactionListener: (action: ReactionAction, kind: ObjectType, targetId: String, reaction: UserReaction, messagePosition: Int) -> Unit,
    private val replyClickListener: (String) -> Unit,
    private val onOpenProfileListener: (String) -> Unit,
    private val onOpenUrl: (String) -> Unit,
    private val reportUserListener: (userId: String) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ReplyMessageHolder(
            parent.inflate(LayoutRes.chatReplyMessage),
            longTapListener,
            reactionListener,
            { id -> id?.let(replyClickListener) },
            onOpenProfileListener,
            onOpenUrl,
            reportUserListener,
        )

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return isReplyFromOther(items[position])
    }

    /**
     * A reply from an accepted author goes to ChatUserReplyDelegate. A message with no replyTo
     * goes to one of the two non-reply delegates. Non-message items return false before
     * isUserContent is called.
     */
    private fun isReplyFromOther(element: Any): Boolean {
        if (element !is ChatMessage) return false
        return element.replyTo != null && !isUserContent(element.author.id)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ReplyMessageHolder).bind(items[position] as ChatMessage)
    }
}
