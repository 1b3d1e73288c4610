/*
 * Backs the list of child comments with one mutable list of mixed items, and the delegates manager
 * hands each item to the first delegate that accepts it. Most constructor callbacks go straight to
 * the comment delegates. The two paging callbacks are called by the adapter itself from
 * onBindViewHolder, with a child comment's timestamp. Structural changes (progress item,
 * replacement, full submit) copy the list, change it in place and dispatch a DiffUtil result.
 * Reaction, rating and text updates change one comment and rebind only its row.
 */
package etalon.sports.ru.comment.list.child

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import app.comment2.Comment
import app.commentlist.ScrollDirection
import etalon.sports.ru.ObjectType
import etalon.sports.ru.cache.CacheAdapterDelegate
import etalon.sports.ru.comment.list.ChildCommentAdapterDelegate
import etalon.sports.ru.comment.list.CommentItemDelegate
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback
import etalon.sports.ru.progress.ProgressAdapterDelegate
import etalon.sports.ru.progress.ProgressItem
import reaction.ReactionAction
import reaction.UserReaction

class ChildCommentAdapter(
    private val nextChildListener: (timestamp: Long) -> Unit,
    private val prevChildListener: (timestamp: Long) -> Unit,
    onFocusReplyThreadCommentListener: (commentId: String) -> Unit,
    onFocusReplyChildCommentListener: (comment: ChildCommentModel) -> Unit,
    reportListener: (type: ComplaintType, commentId: String, reason: String) -> Unit,
    reactionListener: (reactionAction: ReactionAction, objectType: ObjectType, commentId: String, type: UserReaction, actionPosition: Int) -> Unit,
    onNotifyListener: (commentId: String) -> Unit,
    onOpenProfileListener: (authorId: String) -> Unit,
    isModeratorComment: () -> Boolean,
    onBanUser: (commentId: String) -> Unit,
    onEditComment: (comment: Comment) -> Unit,
    onDeleteComment: (comment: Comment) -> Unit,
    onCopyComment: (comment: Comment) -> Unit,
    onOpenPopupMenuListener: (String) -> Unit,
    onClosePopupMenuListener: (String) -> Unit,
    isUserContent: (String) -> Boolean,
    isModeratorNews: () -> Boolean,
    onOpenUrl: (String) -> Unit,
) : ListDelegationAdapter<List<Any>>() {

    init {
        // Every mutator below casts items to MutableList<Any>, so items must remain this mutable
        // list; submitItems refills it rather than replacing it.
        items = mutableListOf()

        // Order matters: the delegates manager gives an item to the first delegate whose
        // isForViewType returns true, and items no delegate accepts go to FallbackDelegate.
        delegatesManager.addDelegate(ChildCommentDelegate(
            focusReplyThreadCommentListener = onFocusReplyThreadCommentListener,
            reportListener = reportListener,
            reactionListener = reactionListener,
            openProfileListener = onOpenProfileListener,
            isModeratorCommentCheck = isModeratorComment,
            banUserListener = onBanUser,
            editCommentListener = onEditComment,
            deleteCommentListener = onDeleteComment,
            copyCommentListener = onCopyComment,
            openPopupMenuListener = onOpenPopupMenuListener,
            closePopupMenuListener = onClosePopupMenuListener,
            isUserContentCheck = isUserContent,
            isModeratorNewsCheck = isModeratorNews,
            openUrlListener = onOpenUrl,
        ))
            .addDelegate(ChildCommentAdapterDelegate(
                openChildList = onFocusReplyChildCommentListener,
                onReport = reportListener,
                onReaction = reactionListener,
                onOpenProfile = onOpenProfileListener,
                isModeratorComment = isModeratorComment,
                onBanUser = onBanUser,
                onEditComment = onEditComment,
                onDeleteComment = onDeleteComment,
                onCopyComment = onCopyComment,
                onOpenPopupMenu = onOpenPopupMenuListener,
                onClosePopupMenu = onClosePopupMenuListener,
                isUserContent = isUserContent,
                isModeratorNews = isModeratorNews,
                onOpenUrl = onOpenUrl,
            ))
            .addDelegate(CommentItemDelegate())
            .addDelegate(CacheAdapterDelegate(onNotifyListener))
            .addDelegate(ProgressAdapterDelegate())
            .setFallbackDelegate(FallbackDelegate())

    }

    /**
     * Returning true makes RecyclerView recycle a holder even while it has transient state such as
     * a running animation.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)

        // Near the end or the start of the list, more child comments are requested in that direction
        when (position) {
            // bottomPosition is itemCount - 5, so with 20 items, binding position 15 requests the
            // next page. With fewer than 5 items it is negative and never matches. With exactly 7
            // items it equals 2, this branch wins, and no previous page is requested.
            bottomPosition(this) -> {
                // The last ChildCommentModel supplies the timestamp for the next page; the
                // nullable cast yields null when there is none.
                val childCommentModel = items.findLast { it is ChildCommentModel? } as ChildCommentModel?
                invokeChildListener(position, childCommentModel, true)
            }
            // Binding the third row asks for earlier child comments, keyed by the first
            // ChildCommentModel's timestamp.
            2 -> {
                val childCommentModel = items.find { it is ChildCommentModel? } as ChildCommentModel?
                invokeChildListener(position, childCommentModel, false)
            }
        }
    }

    /**
     * Does nothing without a child comment, so a list of only progress or other items never pages.
     */
    private fun invokeChildListener(position: Int, childCommentModel: ChildCommentModel?, isNext: Boolean) {
        if (childCommentModel != null) {
            if (isNext) {
                nextChildListener(childCommentModel.timestamp)
            } else {
                prevChildListener(childCommentModel.timestamp)
            }
        }
    }

    private fun indexOfItem(any: Any): Int = items.indexOf(any)

    /**
     * Removing every ProgressItem first keeps at most one in the list. BOTTOM then uses the
     * post-removal itemCount, so the spinner goes last; TOP puts it first.
     */
    fun toggleProgress(enable: Boolean, direction: ScrollDirection = ScrollDirection.BOTTOM) {
        val old = items.toList()
        (items as MutableList<Any>).removeAll { it is ProgressItem }

        if (enable) {
            val index = when (direction) {
                ScrollDirection.TOP -> 0
                ScrollDirection.BOTTOM -> itemCount
            }
            (items as MutableList<Any>).add(index, ProgressItem())
        }

        // The pre-change copy and the new list are diffed with move detection off.
        DiffUtil.calculateDiff(DiffCallback(items, old), false).dispatchUpdatesTo(this)
    }

    /**
     * Changes the comment in place and rebinds its row; an unknown commentId is ignored.
     */
    fun updateUserReaction(inputUserReaction: UserReaction, commentId: String) {
        val comment = findCommentById(commentId)
        comment?.let {
            val index = indexOfItem(comment)
            comment.userReaction = inputUserReaction
            notifyItemChanged(index)
        }
    }

    /**
     * ratingDiff is added to the stored rating, e.g. 10 with -1 becomes 9.
     */
    fun updateUserReactionAndRating(inputUserReaction: UserReaction, commentId: String, ratingDiff: Int) {
        val comment = findCommentById(commentId)
        comment?.let {
            val index = indexOfItem(comment)
            comment.userReaction = inputUserReaction
            comment.rating += ratingDiff
            notifyItemChanged(index)
        }
    }

    /**
     * Matches only ChildCommentModel items, while findCommentById searches every Comment; -1 for a
     * null id or no match.
     */
    fun indexOfCommentId(commentId: String?): Int =
        if (commentId != null) {
            items.indexOfFirst { it is ChildCommentModel && it.id == commentId }
        } else {
            -1
        }
    fun findCommentById(commentId: String?) = items.filterIsInstance<Comment>().firstOrNull { it.id == commentId }

    /**
     * oldItem must be present: if indexOf returns -1, the assignment throws
     * IndexOutOfBoundsException before any diff is dispatched.
     */
    fun replaceItem(newItem: Any, oldItem: Any) {
        val old = items.toList()
        val index = indexOfItem(oldItem)

        (items as MutableList<Any>)[index] = newItem

        DiffUtil.calculateDiff(DiffCallback(items, old), false).dispatchUpdatesTo(this)
    }

    /**
     * Only the text is taken from comment; isHidden becomes true whatever comment holds.
     */
    fun updateComment(comment: Comment) {
        val item = findCommentById(comment.id)

        item?.let {
            val index = indexOfItem(item)
            item.text = comment.text
            item.isHidden = true

            notifyItemChanged(index)
        }
    }

    /**
     * The same list instance is cleared and refilled, so the casts elsewhere stay valid.
     */
    fun submitItems(list: List<Any>) {
        val old = items.toList()
        (items as MutableList<Any>).clear()
        (items as MutableList<Any>).addAll(list)

        DiffUtil.calculateDiff(DiffCallback(items, old), false).dispatchUpdatesTo(this)
    }

    companion object {

    }
}
