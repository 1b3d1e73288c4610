/*
 * Shows a chat's messages, replies, custom ads, stubs, group rows and progress rows, and drives
 * two-way paging. Rows arrive by setItems (full diff), upsertItem (new rows go to index 0),
 * replaceItem, and in-place updates found by message id, all on the one mutable list set in init.
 * Each bind posts onPositionChanged, which compares the position with lastPosition. Moving to a
 * higher position onto getScrollThreshold asks nextListener for more from the last message's
 * timestamp. Moving lower onto position 2 asks prevListener from the first message's timestamp.
 * Neither fires while a progress row is in the list.
 */
package etalon.sports.ru.chat.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.ObjectType
import etalon.sports.ru.chat.presentation.adapter.delegate.ChatCustomAdDelegate
import etalon.sports.ru.chat.presentation.adapter.delegate.ChatGroupDelegate
import etalon.sports.ru.chat.presentation.adapter.delegate.ChatOtherMessageDelegate
import etalon.sports.ru.chat.presentation.adapter.delegate.ChatReplyMessageDelegate
import etalon.sports.ru.chat.presentation.adapter.delegate.ChatStubDelegate
import etalon.sports.ru.chat.presentation.adapter.delegate.ChatUserMessageDelegate
import etalon.sports.ru.chat.presentation.adapter.delegate.ChatUserReplyDelegate
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback
import etalon.sports.ru.progress.ProgressAdapterDelegate
import etalon.sports.ru.progress.ProgressItem
import reaction.ReactionAction
import reaction.UserReaction

class ChatMessageAdapter(
    isUserContent: (String) -> Boolean,
    private val nextListener: (Long) -> Unit,
    private val prevListener: (Long) -> Unit,
    longTapListener: (ChatMessage, Int) -> Unit,
    reactionListener: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
    replyClickListener: (String) -> Unit,
    onOpenProfileListener: (String) -> Unit,
    onOpenUrl: (String) -> Unit,
    chatCustomAdClick: (String) -> Unit,
    chatCustomAdShow: () -> Unit,
    reportUserListener: (String) -> Unit,
) : ListDelegationAdapter<List<Any>>() {

    /**
     * -1 so that the first bind counts as moving to a higher position.
     */
    private var lastPosition = -1

    init {
        // super is called directly because the override copies and clears the current list, which
        // is not set yet.
        super.setItems(mutableListOf<Any>())
        delegatesManager.addDelegate(
            ChatUserMessageDelegate(
                isUserContent = isUserContent,
                longTapListener = longTapListener,
                reactionListener = reactionListener,
                onOpenProfileListener = onOpenProfileListener,
                onOpenUrl = onOpenUrl,
                reportUserListener = reportUserListener
            )
        ).addDelegate(
            ChatReplyMessageDelegate(
                isUserContent = isUserContent,
                longTapListener = longTapListener,
                reactionListener = reactionListener,
                replyClickListener = replyClickListener,
                onOpenProfileListener = onOpenProfileListener,
                onOpenUrl = onOpenUrl,
                reportUserListener = reportUserListener
            )
        )
            .addDelegate(
                ChatOtherMessageDelegate(
                    isUserContent = isUserContent,
                    longTapListener = longTapListener,
                    reactionListener = reactionListener,
                    onOpenProfileListener = onOpenProfileListener,
                    onOpenUrl = onOpenUrl,
                )
            )
            .addDelegate(
                ChatUserReplyDelegate(
                    isUserContent = isUserContent,
                    longTapListener = longTapListener,
                    reactionListener = reactionListener,
                    replyClickListener = replyClickListener,
                    onOpenProfileListener = onOpenProfileListener,
                    onOpenUrl = onOpenUrl,
                )
            )
            .addDelegate(ChatCustomAdDelegate(chatCustomAdClick, chatCustomAdShow))
            .addDelegate(ChatStubDelegate())
            .addDelegate(ChatGroupDelegate())
            .addDelegate(ProgressAdapterDelegate())
            .setFallbackDelegate(FallbackDelegate())

    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // true lets RecyclerView recycle a holder even when it still has transient state, such as
        // a running animation.
        return true
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>,
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // Posting runs the paging check after the current bind, so listener work that changes the
        // adapter is not done while RecyclerView is laying out rows; the position passed is the
        // one at bind time.
        holder.itemView.post { onPositionChanged(position) }
    }

    override fun setItems(list: List<Any>) {
        // Snapshot first: items is the same list that is cleared and refilled below.
        val earlierList = items.toList()
        items.clear()
        items.addAll(list)
        DiffUtil.calculateDiff(
            DiffCallback(items, earlierList),
            false
        ).dispatchUpdatesTo(this)
    }

    internal fun upsertItem(item: Any) {
        // A ChatMessage whose id is already among the first 20 rows is replaced there; other
        // items, and matches further down, are inserted at the top.
        val position = indexOfSameId(item)
        if (position == -1) {
            items.add(0, item)
            notifyItemInserted(0)
        } else {
            items[position] = item
            notifyItemChanged(position)
        }
    }

    internal fun setItemHighlighted(position: Int) {
        // Only ChatMessage rows can be highlighted; for any other row nothing changes and no
        // update is sent.
        when (val item = items[position]) {
            is ChatMessage -> item.highlighted = true
            else -> return
        }
        notifyItemChanged(position)
    }

    fun addReaction(inputUserReaction: UserReaction, chatId: String) {
        // Unknown ids are ignored; the position is looked up afterwards because notifyItemChanged
        // needs an index.
        val chatMessage = findMessageById(chatId) ?: return
        val position = indexOfItem(chatMessage)

        chatMessage.addReaction(inputUserReaction)

        notifyItemChanged(position)
    }

    fun addReactionWithCount(
        inputUserReaction: UserReaction,
        chatId: String,
        countPlaces: Int,
    ) {
        val chatMessage = findMessageById(chatId) ?: return
        val position = indexOfItem(chatMessage)

        chatMessage.addReaction(inputUserReaction)
        // countPlaces is added as a delta, e.g. a count of 10 with countPlaces -2 becomes 8.
        chatMessage.reactionCount = chatMessage.reactionCount + countPlaces

        notifyItemChanged(position)
    }

    internal fun indexOfChatId(
        chatId: String?,
    ): Int {
        // A null id gives -1 without a search; rows that are not ChatMessage are skipped.
        return chatId?.let {
            items.indexOfFirst {
                it is ChatMessage && it.id == chatId
            }
        } ?: -1
    }

    private fun indexOfItem(item: Any?): Int {
        return items.indexOf(item)
    }

    private fun indexOfSameId(item: Any?): Int {
        return if (item !is ChatMessage) -1 else {
            items.take(20).indexOfFirst {
                it is ChatMessage && it.id == item.id
            }
        }
    }

    internal fun getMessageAt(position: Int): ChatMessage? {
        return items[position] as? ChatMessage
    }

    fun findMessageById(messageId: String?): ChatMessage? {
        // Scans the whole list on each call and returns the first message with that id.
        return items.filterIsInstance<ChatMessage>().find { it.id == messageId }
    }

    internal fun replaceItem(newItem: Any, oldItem: Any) {
        val earlierList = items.toList()
        // oldItem must be in the list: indexOf gives -1 otherwise, and the assignment throws.
        val position = indexOfItem(oldItem)
        items[position] = newItem
        DiffUtil.calculateDiff(
            DiffCallback(items, earlierList),
            false
        ).dispatchUpdatesTo(this)
    }

    internal fun setBottomProgress(show: Boolean) {
        val items = this.items
        // hasProgressItem looks at the whole list, so a top progress row stops a bottom one from
        // being added, and hiding removes the last progress row wherever it is.
        val hasProgress = hasProgressItem()
        if (show && !hasProgress) {
            items.add(ProgressItem())
            notifyItemInserted(items.lastIndex)
        } else if (!show && hasProgress) {
            val index = items.indexOfLast { item ->
                item is ProgressItem
            }
            // NO_POSITION is -1, the same value indexOfLast returns when nothing matches.
            if (index != RecyclerView.NO_POSITION) {
                items.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    internal fun setTopProgress(show: Boolean) {
        val items = this.items
        // Same whole-list check as setBottomProgress; hiding removes the first progress row.
        val hasProgress = hasProgressItem()
        if (show && !hasProgress) {
            items.add(0, ProgressItem())
            notifyItemInserted(0)
        } else if (!show && hasProgress) {
            val index = items.indexOfFirst { item ->
                item is ProgressItem
            }
            if (index != RecyclerView.NO_POSITION) {
                items.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    private fun hasProgressItem() =
        items.any { it is ProgressItem }

    private fun onPositionChanged(position: Int) {
        // Example: with 30 items the threshold is 25, so binding 25 after 24 requests the next
        // page, while binding 25 on the way up from 26 does not.
        if (position == getScrollThreshold() && lastPosition < position && !hasProgressItem()) {
            val firstItem = items.findLast { it is ChatMessage } as? ChatMessage
            dispatchPageRequest(firstItem, true)
        } else if (position == 2 && lastPosition > position && !hasProgressItem()) {
            val lastItem = items.find { it is ChatMessage } as? ChatMessage
            dispatchPageRequest(lastItem, false)
        }
        // Updated on every call, so each check compares with the position bound just before.
        lastPosition = position
    }

    internal fun updateChatMessage(chatMessage: ChatMessage) {
        // Only content and the edited flag are copied; an unknown id is ignored.
        val message = findMessageById(chatMessage.id) ?: return
        val position = indexOfItem(message)
        message.content = chatMessage.content
        message.edited = true

        notifyItemChanged(position)
    }

    private fun dispatchPageRequest(item: ChatMessage?, isForward: Boolean) {
        // With no message row there is no timestamp to page from, so neither listener is called.
        val timestamp = item?.timestamp ?: return
        if (isForward) {
            nextListener(timestamp)
        } else {
            prevListener(timestamp)
        }
    }

    // ChatFragment's names for the calls above.
    fun positionOf(messageId: String?): Int = indexOfChatId(messageId)
    fun getMessage(position: Int): ChatMessage? = getMessageAt(position)
    fun findMessage(messageId: String?): ChatMessage? = findMessageById(messageId)
    fun addItem(item: Any) = upsertItem(item)
    fun highlight(position: Int) = setItemHighlighted(position)
    fun updateMessage(message: ChatMessage) = updateChatMessage(message)

    /** A rate answered by the server: the user's reaction and the rating change. */
    fun updateReaction(reaction: UserReaction, messageId: String, ratingChange: Int) =
        addReactionWithCount(reaction, messageId, ratingChange)

    /** A rate that failed: the reaction the user is shown after the error. */
    fun revertReaction(reaction: UserReaction, messageId: String) = addReaction(reaction, messageId)

    /**
     * Both flags start false and change only through the setters below.
     */
    var deletePermission = false
        private set
    var editPermission = false
        private set

    fun setDeletePermission(permission: Boolean) {
        deletePermission = permission
    }

    fun setEditPermission(permission: Boolean) {
        editPermission = permission
    }

    /** Rows shown while the current user changes are bound again (own and other messages differ). */
    fun onVisibleRangeChanged(first: Int, last: Int) {
        // Example: first 3 and last 7 rebind 5 rows starting at 3; NO_POSITION, or last below
        // first, sends nothing.
        if (first != RecyclerView.NO_POSITION && last >= first) notifyItemRangeChanged(first, last - first + 1)
    }
}

// The adapter's list is the mutable list set in init (ListDelegationAdapter holds it as a List).
private fun List<Any>.clear() = (this as MutableList<Any>).clear()
/**
 * These rely on the list never being swapped for one that rejects changes; setItems and the other
 * mutators refill the same instance.
 */
private fun List<Any>.addAll(list: List<Any>) = (this as MutableList<Any>).addAll(list)
private fun List<Any>.add(item: Any) = (this as MutableList<Any>).add(item)
private fun List<Any>.add(index: Int, item: Any) = (this as MutableList<Any>).add(index, item)
private fun List<Any>.removeAt(index: Int) = (this as MutableList<Any>).removeAt(index)
private operator fun List<Any>.set(index: Int, item: Any) = (this as MutableList<Any>).set(index, item)
