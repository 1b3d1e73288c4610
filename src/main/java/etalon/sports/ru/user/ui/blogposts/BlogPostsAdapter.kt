/*
 * Drives a RecyclerView list of blog posts, mixed with one optional error row, a progress row and
 * other rows, each drawn by the delegate that claims its type. The caller's callbacks are handed
 * to the delegates once, at construction. Targeted updates change the shared items list in place
 * and then send a matching notify call, while replaceItems swaps the whole list and reports the
 * changes through a diff. Binding the final row while more pages remain asks for the next page,
 * numbered from the current row count.
 */
package etalon.sports.ru.user.ui.blogposts

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import etalon.sports.ru.ObjectType
import etalon.sports.ru.blogs.BlogPostDelegate
import etalon.sports.ru.blogs.CreateBlogPostDelegate
import etalon.sports.ru.cache.CacheAdapterDelegate
import etalon.sports.ru.cache.CacheModel
import etalon.sports.ru.comment.CommentSectionType
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback
import etalon.sports.ru.progress.ProgressAdapterDelegate
import etalon.sports.ru.progress.ProgressItem
import app.content.model2.BlogModel
import reaction.ReactionAction
import reaction.UserReaction

@Suppress("LongParameterList")
class BlogPostsAdapter(
    private val nextListener: (Int) -> Unit,
    onErrorNotifyListener: (String) -> Unit,
    onBrowseListener: (String) -> Unit,
    onBlogPostClickListener: (BlogModel) -> Unit,
    onCommentListener: (ObjectType, String, CommentSectionType) -> Unit,
    reactionListener: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
    onPollListener: (String, String, String, String) -> Unit,
    onShareListener: (String, String, String) -> Unit,
    onComplaintBlogPost: (String) -> Unit,
    onRemoveBlogPost: (String) -> Unit,
    onEditBlogPost: (String) -> Unit,
    onBanUser: (String) -> Unit,
    isUserContent: (String) -> Boolean,
    isModerator: () -> Boolean,
    onOpenPopupMenuListener: (String) -> Unit,
    onClosePopupMenuListener: (String) -> Unit,
    onOpenBlogPostEditor: () -> Unit,
    fakeUserBanListener: (String) -> Unit,
    fakeUserReportListener: (String) -> Unit,
) : ListDelegationAdapter<MutableList<Any>>() {

    /**
     * Starts true and changes only through setHasMore; while false, binding the last row requests
     * nothing.
     */
    private var hasMore = true

    /**
     * The manager hands each item to the first added delegate that accepts it, and items no
     * delegate accepts go to FallbackDelegate.
     */
    init {
        // Every later method adds or removes rows in this list directly, so it must exist before
        // any of them runs.
        items = mutableListOf()
        (delegatesManager as AdapterDelegatesManager<List<Any>>)
            .addDelegate(CacheAdapterDelegate(onErrorNotifyListener))
            .addDelegate(ProgressAdapterDelegate())
            .addDelegate(
                BlogPostDelegate(
                    onBrowseListener = onBrowseListener,
                    onClickListener = onBlogPostClickListener,
                    onCommentListener = onCommentListener,
                    reactionListener = reactionListener,
                    onPollListener = onPollListener,
                    onShareListener = onShareListener,
                    onUserClickListener = NoOpStringListener,
                    onComplaintBlogPost = onComplaintBlogPost,
                    onRemoveBlogPost = onRemoveBlogPost,
                    onCreateOrEditBlogPost = onEditBlogPost,
                    onBanUser = onBanUser,
                    isUserContent = isUserContent,
                    isModerator = isModerator,
                    onOpenPopupMenuListener = onOpenPopupMenuListener,
                    onClosePopupMenuListener = onClosePopupMenuListener,
                    fakeUserBanListener = fakeUserBanListener,
                    fakeUserReportListener = fakeUserReportListener,
                ),
            )
            .addDelegate(CreateBlogPostDelegate(OpenEditorStringListener(onOpenBlogPostEditor)))
            .setFallbackDelegate(FallbackDelegate())
    }

    /**
     * Clicks on a post's user do nothing in this list.
     */
    private object NoOpStringListener : (String) -> Unit {
        override fun invoke(p1: String) = Unit
    }

    /**
     * Wraps the no-argument editor callback in the (String?) -> Unit shape passed to
     * CreateBlogPostDelegate, and ignores the string.
     */
    private class OpenEditorStringListener(
        private val onOpenBlogPostEditor: () -> Unit
    ) : (String?) -> Unit {
        override fun invoke(p1: String?) = onOpenBlogPostEditor.invoke()
    }

    private fun indexOfErrorItem(): Int {
        return items.indexOfFirst { it is CacheModel }
    }

    private fun hasErrorItem(): Boolean {
        return items.any { it is CacheModel }
    }

    private fun hasProgressItem(): Boolean {
        return items.any { it is ProgressItem }
    }

    // Pages hold 20 items each
    @SuppressWarnings("MagicNumber")
    private fun nextPageNumber(): Int = (itemCount / 20) + 1

    /**
     * An unknown id does nothing; otherwise the post object is changed in place and only its row
     * is rebound.
     */
    fun setReaction(inputUserReaction: UserReaction, newsId: String) {
        val blog = findBlogPostById(newsId)
        blog?.let {
            val index: Int = indexOfItem(it)
            it.reaction = inputUserReaction
            notifyItemChanged(index)
        }
    }

    fun setReactionWithCount(
        inputUserReaction: UserReaction,
        newsId: String,
        commentCount: Int,
    ) {
        val blog = findBlogPostById(newsId)
        blog?.let {
            val index: Int = indexOfItem(it)
            it.reaction = inputUserReaction
            // The rating is shifted by commentCount: a rating of 5 with commentCount 1 becomes 6,
            // and a negative value lowers it.
            it.rating = commentCount + it.rating
            notifyItemChanged(index)
        }
    }

    /**
     * Scans only BlogModel rows; with duplicate ids the first match wins, and null means no match.
     */
    private fun findBlogPostById(newsId: String): BlogModel? {
        return items.filterIsInstance<BlogModel>()
            .firstOrNull { it.id == newsId }
    }

    fun removeBlogPost(id: String) {
        findBlogPostById(id)?.let {
            val index: Int = indexOfItem(it)
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Uses equals and returns -1 when the item is absent.
     */
    private fun indexOfItem(item: Any): Int = items.indexOf(item)

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Keeps at most one error row, and a call that repeats the current visibility changes nothing.
     */
    fun setErrorVisible(visible: Boolean, error: Throwable?) {
        val hasErrorItem = hasErrorItem()
        when {
            visible && !hasErrorItem -> {
                // The error row goes directly above the first post, or at the end when the list
                // holds no BlogModel.
                val index = items.indexOfFirst { it is BlogModel }
                    .let { if (it < 0) items.size else it }
                // Example: with [other, post, post] the index is 1; with an empty list it is 0.
                items.add(index, CacheModel(error))
                notifyItemInserted(index)
            }
            !visible && hasErrorItem -> {
                val index = indexOfErrorItem()
                items.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    /**
     * The progress row is always appended at the end, and at most one is added.
     */
    fun setProgressVisible(visible: Boolean) {
        // The copy is taken before removal, so its lastIndex is the final position the list had
        // while the progress row was still present.
        val oldItems = items.toList()
        val hasProgressItem = hasProgressItem()
        when {
            visible && !hasProgressItem -> {
                items.add(ProgressItem())
                notifyItemInserted(items.lastIndex)
            }
            !visible && hasProgressItem -> {
                items.remove(items.last { it is ProgressItem })
                notifyItemRemoved(oldItems.lastIndex)
            }
        }
    }

    /**
     * Posts the new contents as one diff instead of a full rebind.
     */
    fun replaceItems(list: List<Any>) {
        // items is cleared and refilled in place, so without this copy the diff would compare the
        // new list with itself.
        val prevList = items.toList()
        items.clear()
        items.addAll(list)
        val newList = items
        // Moves are not detected, so a reordered row is reported as a removal plus an insertion.
        DiffUtil.calculateDiff(DiffCallback(newList, prevList), false)
            .dispatchUpdatesTo(this)
    }

    @Suppress("MagicNumber")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Binding is left to the delegate that owns the row; only the paging check happens here.
        super.onBindViewHolder(holder, position, payloads)
        // Binding the last item requests the next page
        if ((hasMore) && (position == itemCount - 1)) {
            // A list with no posts at all never requests a page.
            val lastNews = items.filterIsInstance<BlogModel>()
                .lastOrNull()
            loadNextPageIfLast(lastNews, nextListener)
        }
    }

    private fun loadNextPageIfLast(
        blogModel: BlogModel?,
        listener: (Int) -> Unit,
    ) {
        // itemCount counts every row, not only posts: 20 posts gives page 2, and 20 posts plus a
        // progress row (21 rows) also gives 2.
        blogModel?.let { listener.invoke(nextPageNumber()) }
    }
}
