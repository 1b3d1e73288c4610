/*
 * Shows a mixed history list of comments, chat messages, an error item and a progress item, and
 * hands each item to the delegate that accepts its type, with a fallback delegate for anything
 * else. Whole-list replacement and adding or removing the error and progress items compare against
 * a snapshot of the old list with DiffUtil. Reaction changes instead mutate the matching item in
 * place and refresh only its position. Binding the last position asks for the next page, and
 * binding a comment records its id in shownCommentIds.
 */
package etalon.sports.ru.user.ui.history

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.chat.domain.model.ChatMessage
import app.comment2.Comment
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.base.MessageModel as ContentItem
import etalon.sports.ru.ObjectType
import etalon.sports.ru.cache.CacheAdapterDelegate
import etalon.sports.ru.cache.CacheModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback
import etalon.sports.ru.progress.ProgressAdapterDelegate
import etalon.sports.ru.progress.ProgressItem
import etalon.sports.ru.user.ui.history.delegate.ChatAdapterDelegate
import etalon.sports.ru.user.ui.history.delegate.CommentAdapterDelegate
import reaction.ReactionAction
import reaction.UserReaction

class HistoryAdapter(
    private val loadNextPageListener: () -> Unit,
    openContentListener: (ContentItem, Boolean) -> Unit,
    openContentParentListener: (String, ObjectType) -> Unit,
    onReportListener: (ComplaintType, String, String) -> Unit,
    onAddReactionListener: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
    onCopyComment: (Comment) -> Unit,
    onOpenPopupMenuListener: (String) -> Unit,
    onClosePopupMenuListener: (String) -> Unit,
    onErrorNotifyListener: (String) -> Unit,
    onOpenUrl: (String) -> Unit
) : ListDelegationAdapter<MutableList<Any>>() {

    /**
     * Grows with each bound comment and never shrinks here; the set ignores repeat binds of the
     * same id.
     */
    val shownCommentIds = HashSet<String>()

    init {
        // Items must exist before any helper or delegate reads them; the cast lets delegates typed
        // for List<Any> register with this manager.
        items = mutableListOf()
        (delegatesManager as AdapterDelegatesManager<List<Any>>)
            .addDelegate(
                CommentAdapterDelegate(
                    openContentListener,
                    openContentParentListener,
                    onReportListener,
                    onAddReactionListener,
                    onCopyComment,
                    onOpenPopupMenuListener,
                    onClosePopupMenuListener,
                    onOpenUrl
                )
            )
            .addDelegate(
                ChatAdapterDelegate(
                    openContentListener,
                    openContentParentListener,
                    onAddReactionListener,
                    onOpenUrl
                )
            )
            .addDelegate(CacheAdapterDelegate(onErrorNotifyListener))
            .addDelegate(ProgressAdapterDelegate())
            .setFallbackDelegate(FallbackDelegate())
    }

    private fun indexOfErrorItem(): Int = items.indexOfFirst { it is CacheModel }

    /**
     * filterIsInstance builds a new list on every lookup, so each search walks the whole list.
     */
    private fun findDataItemById(id: String): ChatMessage? =
        items.filterIsInstance<ChatMessage>().find { it.id == id }

    private fun findCommentById(id: String): CommentModel? =
        items.filterIsInstance<CommentModel>().find { it.id == id }

    /**
     * indexOf matches by equals, so it returns the position of the first equal item.
     */
    private fun indexOfItem(item: Any): Int = items.indexOf(item)

    private fun hasErrorItem(): Boolean = items.any { it is CacheModel }

    private fun hasProgressItem(): Boolean = items.any { it is ProgressItem }

    private fun requestNextPage(listener: () -> Unit) {
        listener()
    }

    /**
     * The snapshot is taken before the in-place clear; passing false to calculateDiff means moves
     * are reported as a removal plus an insertion.
     */
    fun updateItems(list: List<Any>) {
        val oldList = items.toList()
        items.clear()
        items.addAll(list)
        DiffUtil.calculateDiff(DiffCallback(items, oldList), false).dispatchUpdatesTo(this)
    }

    // Looks the id up among comments first, then among chat messages
    fun applyReaction(inputUserReaction: UserReaction, messageId: String) {
        // The let block ends in notifyItemChanged, which returns Unit, so the comparison with null
        // is true only when no comment matched; if neither a comment nor a chat message matches,
        // nothing changes.
        if (findCommentById(messageId)?.let { comment: CommentModel ->
                val indexOfItem: Int = indexOfItem(comment)
                comment.userReaction = inputUserReaction
                notifyItemChanged(indexOfItem)
            } == null) {
            findDataItemById(messageId)?.let {
                val indexOfItem = indexOfItem(it)
                it.userReaction = inputUserReaction
                notifyItemChanged(indexOfItem)
            }
        }
    }

    fun applyReactionWithDelta(inputUserReaction: UserReaction, messageId: String, delta: Int) {
        if (findCommentById(messageId)?.let { comment: CommentModel ->
                val indexOfItem: Int = indexOfItem(comment)
                comment.userReaction = inputUserReaction
                // The delta is added to the stored rating, so a rating of 5 with a delta of -1
                // becomes 4.
                comment.rating += delta
                notifyItemChanged(indexOfItem)
            } == null) {
            findDataItemById(messageId)?.let {
                val indexOfItem: Int = indexOfItem(it)
                it.userReaction = inputUserReaction
                it.rating += delta
                notifyItemChanged(indexOfItem)
            }
        }
    }

    /**
     * Adds the error item only when it is absent and removes it only when it is present, so
     * repeating the same flag does nothing and this method never adds a second CacheModel.
     */
    fun updateErrorState(hasError: Boolean, error: Throwable?) {
        val hasErrorItem: Boolean = hasErrorItem()
        val oldList = items.toList()
        if (hasError && !hasErrorItem) {
            // The error item goes directly before the first ContentItem, or first when there is none.
            val i = items.indexOfFirst { it is ContentItem }.coerceAtLeast(0)
            // The CacheModel carries the given Throwable, which may be null.
            items.add(i, CacheModel(error))
            DiffUtil.calculateDiff(DiffCallback(items, oldList), false).dispatchUpdatesTo(this)
        } else if (!hasError && hasErrorItem) {
            // hasErrorItem was true, so this index is not -1.
            val errorItemIndex = indexOfErrorItem()
            items.removeAt(errorItemIndex)
            DiffUtil.calculateDiff(DiffCallback(items, oldList), false).dispatchUpdatesTo(this)
        }
    }

    /**
     * The progress item is appended to the end of the list; on removal the last ProgressItem is
     * picked, and the hasProgressItem check keeps last from failing to find one.
     */
    fun updateProgressState(hasProgress: Boolean) {
        val oldList = items.toList()
        val hasProgressItem = hasProgressItem()
        if (hasProgress && !hasProgressItem) {
            items.add(ProgressItem())
            DiffUtil.calculateDiff(DiffCallback(items, oldList), false).dispatchUpdatesTo(this)
        } else if (!hasProgress && hasProgressItem) {
            val item = items.last { it is ProgressItem }
            items.remove(item)
            DiffUtil.calculateDiff(DiffCallback(items, oldList), false).dispatchUpdatesTo(this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        // The base class passes the bind, with its payloads, to the matching delegate.
        super.onBindViewHolder(holder, position, payloads)
        val item = items[position]
        if (item is CommentModel) {
            shownCommentIds.add(item.id)
        }

        // Request next page if this is the last item
        if (position == itemCount - 1) {
            requestNextPage(loadNextPageListener)
        }
    }

}
