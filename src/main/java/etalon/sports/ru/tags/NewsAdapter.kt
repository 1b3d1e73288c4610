/*
 * A RecyclerView adapter for a news feed that mixes full and compact news items, native and banner
 * ads and a trailing progress row, each drawn by one of the delegates registered in init. As rows
 * are bound, it tracks the furthest position reached and collects the ids of news items at newly
 * reached positions, handing each batch to onScrollViewListener. Binding the last row asks
 * nextListener for the next page. Reaction and rating updates change the matching NewsItem in
 * place and redraw it by index. updateItems replaces the whole list, keeps a progress row if one
 * was shown, and lets DiffUtil dispatch the change notifications.
 */
package etalon.sports.ru.tags

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.content.model2.NewsItem
import etalon.sports.ru.ObjectType
import etalon.sports.ru.ads.banner.BannerAdDelegate
import etalon.sports.ru.ads.natives.AdsListAdapterDelegationAdapter
import etalon.sports.ru.ads.natives.AdsNativeAdDelegate
import etalon.sports.ru.comment.CommentSectionType
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.news.list.NewsDelegate
import etalon.sports.ru.news.list.compact.CompactNewsDelegate
import etalon.sports.ru.other.DiffCallback
import etalon.sports.ru.progress.ProgressAdapterDelegate
import etalon.sports.ru.progress.ProgressItem
import reaction.ReactionAction
import reaction.UserReaction

class NewsAdapter(
    private val nextListener: () -> Unit,
    onBrowseListener: (String) -> Unit,
    onClickListener: (NewsItem) -> Unit,
    onCommentListener: (ObjectType, String, CommentSectionType) -> Unit,
    reactionListener: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
    onPollListener: (String, String, String, String) -> Unit,
    onShareListener: (String, String, String) -> Unit,
    private val onScrollViewListener: (ArrayList<String>) -> Unit,
) : AdsListAdapterDelegationAdapter() {

    /**
     * Ids collected since the last scroll callback; this same list instance is passed to
     * onScrollViewListener and returned by getViewedNewsIds.
     */
    private val viewedNewsIds = ArrayList<String>()
    /**
     * Highest adapter position bound so far; it only grows, so scrolling back up never records an
     * item twice.
     */
    private var maxShownPosition = 0

    init {
        items = ArrayList()

        // Each item goes to the delegate whose type check accepts it; FallbackDelegate takes any
        // item that no registered delegate claims.
        delegatesManager
            .addDelegate(
                NewsDelegate(
                    onBrowseListener,
                    onClickListener,
                    onCommentListener,
                    reactionListener,
                    onPollListener,
                    onShareListener
                )
            )
            .addDelegate(CompactNewsDelegate(onClickListener, onCommentListener))
            .addDelegate(ProgressAdapterDelegate())
            .addDelegate(AdsNativeAdDelegate(true))
            .addDelegate(BannerAdDelegate(true))
            .setFallbackDelegate(FallbackDelegate())
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // The delegate binds the view first; tracking and paging below are side effects layered on
        // top.
        super.onBindViewHolder(holder, position, payloads)
        // If the holder has no adapter position (-1), it never exceeds the maximum, so tracking is
        // skipped.
        val adapterPosition = holder.adapterPosition
        if (maxShownPosition < adapterPosition) {
            maxShownPosition = adapterPosition
            val eventData = items[maxShownPosition]
            if (eventData is NewsItem) {
                viewedNewsIds.add(eventData.id)
            }
            // Example: reaching positions 1 to 4 in turn adds the news ids found there, fires at 4
            // and clears, and the next batch fires at 8. Positions skipped by a fast scroll are
            // never added, and a batch fires only when the new maximum itself is a multiple of
            // four.
            if (maxShownPosition % 4 == 0) {
                onScrollViewListener.invoke(viewedNewsIds)
                viewedNewsIds.clear()
            }
        }
        // Runs on every bind, not only for new positions, so rebinding the last row requests the
        // next page again.
        loadMoreIfLast(adapterPosition)
    }

    /**
     * Linear scan that returns the first news item with this id, or null, in which case the update
     * methods below do nothing.
     */
    private fun findNewsItem(newsId: String): NewsItem? {
        return items
            .filterIsInstance<NewsItem>()
            .find { it.id == newsId }
    }

    private fun indexOfItem(item: Any) = items.indexOf(item)

    private fun hasProgress(): Boolean {
        return items.any { it is ProgressItem }
    }

    private fun loadMoreIfLast(position: Int) {
        if (position == (itemCount - 1)) {
            nextListener.invoke()
        }
    }

    fun updateReaction(inputUserReaction: UserReaction, newsId: String) {
        findNewsItem(newsId)?.let {
            val index = indexOfItem(it)
            it.reaction = inputUserReaction
            notifyItemChanged(index)
        }
    }

    fun updateReactionWithCount(
        inputUserReaction: UserReaction,
        newsId: String,
        count: Int,
    ) {
        findNewsItem(newsId)?.let {
            val index = indexOfItem(it)
            it.reaction = inputUserReaction
            // count is added to the current rating, so callers pass a change, not a total: a
            // rating of 10 with count -1 becomes 9.
            it.rating = it.rating + count
            notifyItemChanged(index)
        }
    }

    fun clearViewedNewsIds() {
        viewedNewsIds.clear()
    }

    /**
     * Returns the live list, not a copy; later binds and clearViewedNewsIds change what the caller
     * holds.
     */
    fun getViewedNewsIds() = viewedNewsIds

    fun setProgressVisible(visible: Boolean) {
        val oldItems = items.toMutableList()
        val hasProgress = hasProgress()
        // At most one progress row is kept, and it is always appended at the end.
        if (visible && !hasProgress) {
            items.add(ProgressItem())
            notifyItemInserted(items.lastIndex)
        } else if (!visible && hasProgress) {
            // The removal is notified at the old last index, which points at the progress row only
            // while that row is the final item, as this method and updateItems place it.
            val retryItem = items.last { it is ProgressItem }
            items.remove(retryItem)
            notifyItemRemoved(oldItems.lastIndex)
        }
    }

    fun updateItems(newItems: List<Any>) {
        // The old snapshot is taken before clearing so that DiffUtil can compare the two lists;
        // the progress row is re-added so a refresh does not drop a visible loading row.
        val oldItems = items.toMutableList()
        val hasProgress = hasProgress()
        items.clear()
        items.addAll(newItems)
        if (hasProgress) {
            items.add(ProgressItem())
        }
        // Move detection is off, so reordered items are dispatched as removals and insertions.
        DiffUtil.calculateDiff(
            DiffCallback(
                items,
                oldItems
            ),
            false
        )
            .dispatchUpdatesTo(this)
    }

    // The base adapter holds its items as a List; the list set in init is an ArrayList, changed in place.
    private fun List<Any>.add(item: Any) = (this as MutableList<Any>).add(item)
    private fun List<Any>.addAll(list: List<Any>) = (this as MutableList<Any>).addAll(list)
    private fun List<Any>.remove(item: Any) = (this as MutableList<Any>).remove(item)
    private fun List<Any>.clear() = (this as MutableList<Any>).clear()
}
