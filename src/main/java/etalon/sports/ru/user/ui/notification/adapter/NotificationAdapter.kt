/*
 * RecyclerView adapter for the notification feed that hands each item type to a delegate
 * registered in init, wired with the caller's callbacks, and uses a fallback delegate for anything
 * else. Reaction events update reply chat and reply comment items in place and rebind their rows.
 * updateErrorItem keeps at most one CacheModel error row, and updateItems replaces the list
 * through DiffUtil. While rows are bound, it collects ids of notifications scrolled into view and
 * reports them in batches through onScrollViewListener.
 */
package etalon.sports.ru.user.ui.notification.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.ObjectType
import etalon.sports.ru.betting.dailybonus.DailyBonusDelegate
import etalon.sports.ru.cache.CacheAdapterDelegate
import etalon.sports.ru.cache.CacheModel
import etalon.sports.ru.comment.list.CommentItemDelegate
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback
import etalon.sports.ru.user.ui.notification.adapter.delegate.BlogPostNotificationDelegate
import etalon.sports.ru.user.ui.notification.adapter.delegate.ChatNotificationDelegate
import etalon.sports.ru.user.ui.notification.adapter.delegate.CommentNotificationDelegate
import etalon.sports.ru.user.ui.notification.adapter.delegate.MixedNotificationDelegate
import etalon.sports.ru.user.ui.notification.adapter.delegate.NewsNotificationDelegate
import etalon.sports.ru.user.ui.notification.adapter.delegate.ReactionNotificationDelegate
import etalon.sports.ru.user.ui.notification.adapter.delegate.ReplyNotificationDelegate
import etalon.sports.ru.user.ui.notification.adapter.delegate.SimpleNotificationDelegate
import app.notification.UserNotification
import app.notification.UserNotificationLabelModel
import app.notification.UserNotificationReplyChatModel
import app.notification.UserNotificationReplyCommentModel
import w3.DailyPrize
import reaction.ReactionAction
import reaction.UserReaction

class NotificationAdapter(
    onOpenCommentMessageListener: (CommentModel, Boolean) -> Unit,
    onOpenChatMessageListener: (ChatMessage, Boolean) -> Unit,
    onOpenBlogPostListener: (id: String) -> Unit,
    onOpenNewsListener: (id: String) -> Unit,
    onReportListener: (complaintType: ComplaintType, id: String, objectType: String) -> Unit,
    onAddReactionListener: (ReactionAction, ObjectType, id: String, reactionType: UserReaction, count: Int) -> Unit,
    onOpenProfileListener: (id: String) -> Unit,
    onErrorNotifyListener: (id: String) -> Unit,
    onSendOpenNotificationAnalytics: (UserNotification, Boolean) -> Unit,
    prizeClickListener: (DailyPrize) -> Unit,
    prizesScrollListener: () -> Unit,
    prizesShownListener: () -> Unit,
    private val onScrollViewListener: (list: ArrayList<String>) -> Unit,
    onOpenUrl: (String) -> Unit
) : ListDelegationAdapter<List<Any>>() {

    init {
        // items starts as a mutable ArrayList; later methods cast items to MutableList, and
        // updateItems refills this same list instead of assigning a new one, so the cast keeps
        // working.
        items = arrayListOf()
        // In adapterdelegates the first registered delegate that accepts an item handles it, so
        // this order decides which delegate wins when several could match; items no delegate
        // claims go to FallbackDelegate.
        delegatesManager
            .addDelegate(
                ReplyNotificationDelegate()
            )
            .addDelegate(
                ChatNotificationDelegate(
                    onOpenProfileListener,
                    onOpenChatMessageListener,
                    onSendOpenNotificationAnalytics
                )
            )
            .addDelegate(
                NewsNotificationDelegate(
                    onOpenProfileListener,
                    onOpenBlogPostListener,
                    onOpenNewsListener,
                    onOpenCommentMessageListener,
                    onSendOpenNotificationAnalytics
                )
            )
            .addDelegate(
                BlogPostNotificationDelegate(
                    onOpenProfileListener,
                    onOpenBlogPostListener,
                    onSendOpenNotificationAnalytics
                )
            )
            .addDelegate(
                CommentNotificationDelegate(
                    onOpenCommentMessageListener,
                    onReportListener,
                    onAddReactionListener,
                    onOpenProfileListener,
                    onSendOpenNotificationAnalytics,
                    { false }
                )
            )
            .addDelegate(
                ReactionNotificationDelegate(
                    onOpenChatMessageListener,
                    onAddReactionListener,
                    onOpenProfileListener,
                    onSendOpenNotificationAnalytics,
                    onOpenUrl
                )
            )
            .addDelegate(
                MixedNotificationDelegate(
                    onOpenCommentMessageListener,
                    onOpenBlogPostListener,
                    onOpenNewsListener,
                    onReportListener,
                    onAddReactionListener,
                    onOpenProfileListener,
                    onSendOpenNotificationAnalytics,
                    { false },
                    onOpenUrl
                )
            )
            .addDelegate(CommentItemDelegate())
            .addDelegate(DailyBonusDelegate(prizeClickListener, prizesScrollListener, prizesShownListener))
            .addDelegate(CacheAdapterDelegate(onErrorNotifyListener))
            .addDelegate(SimpleNotificationDelegate())
            .setFallbackDelegate(FallbackDelegate())
    }

    /**
     * Highest adapter position bound so far; only positions above it count as newly seen, so
     * scrolling back up reports nothing. Neither clearViewedIds nor updateItems resets it.
     */
    private var maxPosition = 0
    /**
     * Ids collected since the last batch report; viewedIds returns this list itself, not a copy.
     */
    private val viewedEventIds = arrayListOf<String>()

    private fun indexOfErrorItem() = items.indexOfFirst {
        it is CacheModel
    }

    /**
     * Only reply chat and reply comment models are matched, by the id of their chat message or
     * comment; the safe cast yields null for a model that is not a UserNotification.
     */
    private fun findItemById(id: String): UserNotification? {
        for (item in items) {
            when {
                (item is UserNotificationReplyChatModel && item.chatMessage.id == id) ||
                        (item is UserNotificationReplyCommentModel && item.comment.id == id) -> return item as? UserNotification
            }
        }
        return null
    }

    private fun indexOfItem(item: Any) = items.indexOf(item)

    private fun hasErrorItem(): Boolean {
        return items.any {
            it is CacheModel
        }
    }

    /**
     * Unknown ids return silently; otherwise the message object is changed in place, and
     * notifyItemChanged rebinds its row to show the new reaction.
     */
    fun addReaction(inputUserReaction: UserReaction, messageId: String) {
        val item = findItemById(messageId) ?: return
        val index = indexOfItem(item)

        when (item) {
            is UserNotificationReplyChatModel -> {
                item.chatMessage
                    .apply {
                        userReaction = inputUserReaction
                    }
            }
            is UserNotificationReplyCommentModel -> {
                item.comment
                    .apply {
                        userReaction = inputUserReaction
                    }
            }
        }

        notifyItemChanged(index)
    }

    /**
     * Sets the reaction and adds count to the rating, for example rating 5 with count -1 becomes
     * 4, then rebinds the row.
     */
    fun addReactionCount(
        inputUserReaction: UserReaction,
        messageId: String,
        count: Int
    ) {
        val item = findItemById(messageId) ?: return
        val index = indexOfItem(item)

        when (item) {
            is UserNotificationReplyChatModel -> {
                item.chatMessage
                    .apply {
                        userReaction = inputUserReaction
                        rating += count
                    }
            }
            is UserNotificationReplyCommentModel -> {
                item.comment
                    .apply {
                        userReaction = inputUserReaction
                        rating += count
                    }
            }
        }

        notifyItemChanged(index)
    }

    fun clearViewedIds() {
        viewedEventIds.clear()
    }

    val viewedIds get() = viewedEventIds

    /**
     * Scans in list order and returns the id of the first UserNotification whose watchedAt is
     * null, or null when every notification was watched or there are none.
     */
    fun getFirstEventId(): String? {
        items.forEach {
            when (it) {
                is UserNotification -> {
                    if (it.watchedAt == null) return it.id
                }
            }
        }
        return null
    }

    /**
     * At most one error row exists: showing inserts only when none is present, hiding removes only
     * when one is, so repeated calls with the same flag do nothing.
     */
    fun updateErrorItem(show: Boolean, error: Throwable?) {
        val hasError = hasErrorItem()
        if (show && !hasError) {
            // The error item goes just before the first label item, or at the end when there is none.
            val index = items.indexOfFirst { it is UserNotificationLabelModel }.let { if (it == -1) items.size else it }
            (items as MutableList<Any>).add(index, CacheModel(error))
            notifyItemInserted(index)
        } else if (!show && hasError) {
            val index = indexOfErrorItem()
            (items as MutableList<Any>).removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * The snapshot of old items is taken before clearing because items is modified in place;
     * DiffCallback gets the new list first and the old one second, and the false argument turns
     * off move detection.
     */
    fun updateItems(newItems: List<Any>) {
        val oldItems = items.toList()
        (items as MutableList<Any>).clear()
        (items as MutableList<Any>).addAll(
            newItems
        )

        DiffUtil.calculateDiff(
            DiffCallback(items, oldItems),
            false
        ).dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // adapterPosition is read from the holder after the super call binds it.
        val pos = holder.adapterPosition
        // Trace: maxPosition starts at 0, so position 0 never passes this check and its id is not
        // collected; binding positions 1 to 4 collects their ids and position 4 reports them, then
        // 5 to 8 are reported at 8.
        if (maxPosition < pos) {
            maxPosition = pos

            val item = items[pos]
            if (item is UserNotification) {
                viewedEventIds.add(item.id)
            }

            // Viewed ids are reported in batches, every fourth newly reached position
            if (maxPosition % 4 == 0) {
                // The listener gets a copy: the list is cleared on the next line.
                onScrollViewListener.invoke(ArrayList(viewedEventIds))
                viewedEventIds.clear()
            }
        }
    }

    companion object
}
