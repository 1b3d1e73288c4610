/*
 * Feeds a RecyclerView with a mixed list of comments, child comments, progress rows and other
 * items, each drawn by the delegate registered for it. Bulk changes (setItems, replaceItem,
 * updateProgressItem) mutate the single backing list, diff it against a snapshot taken first and
 * dispatch the updates. In-place edits to one comment notify just its position. Binding near
 * either end hands the outermost CommentModel to the next-page or previous-page listener.
 */
package app.commentlist

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import etalon.sports.ru.ObjectType
import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.cache.CacheAdapterDelegate
import etalon.sports.ru.comment.list.BettingDelegate
import etalon.sports.ru.comment.list.ChildActionDelegate
import etalon.sports.ru.comment.list.ChildCommentAdapterDelegate
import etalon.sports.ru.comment.list.CommentDelegate
import etalon.sports.ru.comment.list.CommentItemDelegate
import etalon.sports.ru.comment.list.CommentListAdapterDelegate
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback
import etalon.sports.ru.progress.ProgressAdapterDelegate
import etalon.sports.ru.progress.ProgressItem
import app.comment2.Comment
import reaction.ReactionAction
import reaction.UserReaction

/**
 * Most listeners are only passed on to the delegates built in init; only the next and previous
 * parent listeners are kept as fields.
 */
class CommentListAdapter(
        // при скролле последнего комментария используется для автоподгрузки следующего списка
        private val nextParentListener: (CommentModel) -> Unit,
        // при скролле первого комментария используется для автоподгрузки предыдущего списка
        private val prevParentListener: (CommentModel) -> Unit,
        openChildListListener: (model: Comment, animated: Boolean) -> Unit,
        openChildListWithReplyListener: (model: ChildCommentModel) -> Unit,
        onReportListener: (complaintType: ComplaintType, comment_id: String, text: String) -> Unit,
        reactionListener: (action: ReactionAction, objectType: ObjectType, objectId: String, userReaction: UserReaction, positionShift: Int) -> Unit,
        onNotifyListener: (itemId: String) -> Unit,
        onOpenProfileListener: (userId: String) -> Unit,
        isModeratorComment: () -> Boolean,
        onBanUser: (userId: String) -> Unit,
        onEditComment: (comment: Comment) -> Unit,
        onDeleteComment: (comment: Comment) -> Unit,
        onCopyComment: (comment: Comment) -> Unit,
        onOpenPopupMenuListener: (commentId: String) -> kotlin.Unit,
        onClosePopupMenuListener: (commentId: String) -> kotlin.Unit,
        isUserContent: (commentId: String) -> Boolean,
        isModeratorNews: () -> Boolean,
        onOpenUrl: (url: String) -> Unit,
        onCustomAdClick: (banner: CustomAdNativeModel) -> Unit,
        onCustomAdView: (banner: CustomAdNativeModel) -> Unit
) : ListDelegationAdapter<List<Any>>() {

    init {
        // Every mutator casts items to MutableList. That holds because items is assigned only
        // here, and setItems refills this list instead of replacing it.
        items = arrayListOf()
        // delegates for every item type, then the fallback
        delegatesManager.addDelegate(CommentDelegate(openChildListListener,
                onReportListener,
                reactionListener,
                onOpenProfileListener,
                isModeratorComment,
                onBanUser,
                onEditComment,
                onDeleteComment,
                onCopyComment,
                onOpenPopupMenuListener,
                onClosePopupMenuListener,
                isUserContent,
                isModeratorNews,
                onOpenUrl)
        ).addDelegate(ChildCommentAdapterDelegate(openChildListWithReplyListener,
                onReportListener,
                reactionListener,
                onOpenProfileListener,
                isModeratorComment,
                onBanUser,
                onEditComment,
                onDeleteComment,
                onCopyComment,
                onOpenPopupMenuListener,
                onClosePopupMenuListener,
                isUserContent,
                isModeratorNews,
                onOpenUrl)
        ).addDelegate(ChildActionDelegate(openChildListListener)
        ).addDelegate(CommentListAdapterDelegate(openChildListListener)
        ).addDelegate(CommentItemDelegate()
        ).addDelegate(CacheAdapterDelegate(onNotifyListener)
        ).addDelegate(ProgressAdapterDelegate()
        ).addDelegate(BettingDelegate(onCustomAdClick, onCustomAdView)
        ).setFallbackDelegate(FallbackDelegate())
    }

    private fun indexOfItem(item: Any): Int = items.indexOf(item)

    private fun hasProgressItem(): Boolean = items.firstOrNull { it is ProgressItem } != null

    /**
     * Does nothing unless the receiver is a CommentModel, so a null or other item found by
     * onBindViewHolder fires no listener.
     */
    private fun Any?.notifyParentListener(isNext: Boolean) {
        (this as? CommentModel)?.let { if (isNext) nextParentListener(it) else prevParentListener(it) }
    }

    override fun setItems(newItems: List<Any>) {
        // Copied because items is changed in place below; without this snapshot the diff would
        // compare the list with itself.
        val oldMainList = items.toList()
        // Checked before clearing so a showing loading indicator survives a refresh; it is
        // re-appended at the end even if it sat at the top.
        val containsProgress = hasProgressItem()
        (items as MutableList<Any>).clear()
        (items as MutableList<Any>).addAll(newItems)
        when (containsProgress) {
            true -> (items as MutableList<Any>).add(ProgressItem())
            else -> Unit
        }
        // Move detection is off, so a reordered item is reported as a removal plus an insertion.
        DiffUtil.calculateDiff(DiffCallback(items, oldMainList), false).dispatchUpdatesTo(this)
    }

    fun updateReaction(inputUserReaction: UserReaction, commentId: String) {
        findCommentById(commentId)?.apply {
            // The object is changed in place, so a diff would see nothing; the position is
            // notified directly instead. An unknown id does nothing.
            val position = indexOfItem(this)
            this.userReaction = inputUserReaction
            notifyItemChanged(position)
        }
    }

    fun updateReactionWithCount(inputUserReaction: UserReaction, commentId: String, positionShift: Int) {
        findCommentById(commentId)?.apply {
            val position = indexOfItem(this)
            userReaction = inputUserReaction
            // positionShift is the rating delta: rating 10 with a shift of -1 becomes 9.
            rating += positionShift
            notifyItemChanged(position)
        }
    }

    /**
     * Unlike findCommentById, this matches CommentModel items, returning the first index, or -1
     * for a null id or no match.
     */
    fun indexOfCommentById(commentId: String?): Int {
        if (commentId == null) {
            return -1
        }
        items.forEachIndexed { index, item ->
            val itemCommentId = (item as? CommentModel)?.id
            if (itemCommentId == commentId) {
                return index
            }
        }
        return -1
    }

    fun findCommentById(commentId: String?): Comment? {
        return items.filterIsInstance<Comment>()
                .firstOrNull { it.id == commentId }
    }

    fun replaceItem(newItem: Any, oldItem: Any) {
        val oldMainList = items.toList()
        // oldItem must be in the list: indexOf gives -1 otherwise and the assignment below throws
        // IndexOutOfBoundsException.
        val itemPosition = indexOfItem(oldItem)
        (items as MutableList<Any>)[itemPosition] = newItem
        DiffUtil.calculateDiff(DiffCallback(items, oldMainList), false).dispatchUpdatesTo(this)
    }

    fun updateProgressItem(show: Boolean, scrollDirection: ScrollDirection) {
        val oldMainList = items.toList()
        (items as MutableList<Any>).removeAll { it is ProgressItem }
        if (show) {
            val position = when (scrollDirection) {
                ScrollDirection.TOP -> 0
                // itemCount is read after the removal, so it equals the list size and the
                // indicator is appended; with 20 comments it goes to index 20.
                ScrollDirection.BOTTOM -> itemCount
            }
            (items as MutableList<Any>).add(position, ProgressItem())
        }
        DiffUtil.calculateDiff(DiffCallback(items, oldMainList), false).dispatchUpdatesTo(this)
    }

    fun updateComment(comment: Comment) {
        findCommentById(comment.id)?.apply {
            val position = indexOfItem(this)
            this.text = comment.text
            // Besides taking the new text, the stored comment is marked hidden.
            this.isHidden = true
            notifyItemChanged(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)
        // triggerPosition is itemCount - 5: with 30 items, binding position 25 requests the next
        // page. This check comes first, so with 7 items position 2 fires only the next listener;
        // below 5 items it never matches.
        if (position == triggerPosition) {
            // Searching from the end passes the last CommentModel, skipping any trailing progress
            // or other items.
            items.findLast { it == null || it is CommentModel }
                    .notifyParentListener(true)
        } else if (position == 2) {
            items.firstOrNull { it == null || it is CommentModel }
                    .notifyParentListener(false)
        }
    }

    /**
     * Returning true lets RecyclerView recycle a holder even when its view still has transient
     * state, such as a running animation.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    companion object
}

// binding this position asks for the next page of comments
private val CommentListAdapter.triggerPosition
    get() = itemCount - 5
