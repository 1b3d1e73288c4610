/*
 * Shows ChatMessage entries of a mixed history list as ChatViewHolder rows for an
 * adapterdelegates4 adapter. The adapter calls isForViewType to find which delegate owns a
 * position. It then calls onCreateViewHolder to inflate the chat layout and onBindViewHolder to
 * fill it. The four callbacks are only passed on to each new holder.
 */
package etalon.sports.ru.user.ui.history.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.chat.domain.model.ChatMessage
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.base.MessageModel as ChatItem
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.user.ui.LayoutIds
import etalon.sports.ru.user.ui.history.holders.ChatViewHolder
import reaction.ReactionAction
import reaction.UserReaction

class ChatAdapterDelegate(
    private val openContentListener: (model: ChatItem, openReplyView: Boolean) -> Unit,
    private val openContentParentListener: (parentId: String, objectType: ObjectType) -> Unit,
    private val onAddReactionListener: (
        reactionAction: ReactionAction,
        objectType: ObjectType,
        entityId: String,
        reaction: UserReaction,
        incValue: Int
    ) -> Unit,
    private val onOpenUrl: (url: String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    /**
     * Claims only positions that hold a ChatMessage, so other item types go to other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ChatMessage
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChatViewHolder(
            parent.inflate(LayoutIds.itemHistoryChat),
            openContentListener,
            openContentParentListener,
            onAddReactionListener,
            onOpenUrl,
        )
    }

    /**
     * Both casts hold because the adapter binds here only the positions this delegate claimed.
     * Payloads are ignored, so every update rebinds the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (viewHolder as ChatViewHolder).bind(items[position] as ChatMessage)
    }
}
