/*
 * Adapts the news feed list for a RecyclerView by handing each item to one of many adapter
 * delegates, such as news, compact news, blog posts, banners, subscription offers, a betting
 * carousel, rate-app prompts, progress, cache and native ads. Items that no delegate matches go to
 * FallbackDelegate. The constructor callbacks are passed straight into those delegates, so the
 * adapter holds no click logic of its own. New data arrives through setItems, which refills the
 * backing list in place and dispatches a DiffUtil result. As content holders attach, their ids
 * accumulate in shownItemIds and are reported through onScrollViewListener until clearShownItemIds
 * empties the list.
 */
package etalon.sports.ru.feed.new_.ui

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import etalon.sports.ru.ObjectType
import etalon.sports.ru.ads.Ads
import etalon.sports.ru.ads.banner.AdaptiveBannerDelegate
import etalon.sports.ru.ads.banner.BannerAdDelegate
import etalon.sports.ru.ads.natives.AdsListAdapterDelegationAdapter
import etalon.sports.ru.ads.natives.AdsNativeAdDelegate
import etalon.sports.ru.betting.BettingCarouselAdapterDelegate
import etalon.sports.ru.blogs.BlogPostDelegate
import etalon.sports.ru.blogs.CreateBlogPostDelegate
import etalon.sports.ru.cache.CacheAdapterDelegate
import etalon.sports.ru.comment.CommentSectionType
import etalon.sports.ru.content.ContentViewHolder
import etalon.sports.ru.content.billing.BuySubscribeAdapter
import etalon.sports.ru.experimental.ExperimentalAdapter
import etalon.sports.ru.experimental.rateapp.delegates.FeedbackSentDelegate
import etalon.sports.ru.experimental.rateapp.delegates.NegativeFeedbackDelegate
import etalon.sports.ru.experimental.rateapp.delegates.RateAppDelegate
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.news.list.NewsDelegate
import etalon.sports.ru.news.list.compact.CompactNewsDelegate
import etalon.sports.ru.other.DiffCallback
import etalon.sports.ru.progress.ProgressAdapterDelegate
import app.content.model2.BlogModel
import app.content.model2.NewsItem
import reaction.ReactionAction
import reaction.UserReaction

/**
 * Only onScrollViewListener is kept as a property. Every other parameter is used only while the
 * init block builds the delegates.
 */
class NewsFeedAdapter(
    onBrowseListener: (url: String) -> Unit,
    onNewsClickListener: (NewsItem) -> Unit,
    onBlogPostClickListener: (BlogModel) -> Unit,
    onCommentListener: (ObjectType, String, CommentSectionType) -> Unit,
    reactionListener: (ReactionAction, ObjectType, objectId: String, UserReaction?, position: Int) -> Unit,
    onPollListener: (blogPostId: String, pollId: String, pollTitleId: String, pollAnswerId: String) -> Unit,
    onNotifyListener: (String) -> Unit,
    onShareListener: (title: String?, text: String, url: String) -> Unit,
    onUserClickListener: (String) -> Unit,
    onComplaintBlogPost: (objectId: String) -> Unit,
    onRemoveBlogPost: (objectId: String) -> Unit,
    onCreateOrEditBlogPost: (objectId: String?) -> Unit,
    onBanUser: (objectId: String) -> Unit,
    isUserContent: (objectId: String) -> Boolean,
    isModerator: () -> Boolean,
    onOpenPopupMenuListener: (String) -> Unit,
    onClosePopupMenuListener: (String) -> Unit,
    getBannerAdPlace: () -> String,
    analyticsEvent: (Map<String, Any>) -> Unit,
    buySubscribeListener: () -> Unit,
    onOpenBookmakerListener: (String) -> Unit,
    rateAppListener: () -> Unit,
    feedbackListener: () -> Unit,
    onCloseListener: () -> Unit,
    onShowListener: () -> Unit,
    sendFeedbackListener: (String) -> Unit,
    fakeUserBanListener: (String) -> Unit,
    fakeUserReportListener: (String) -> Unit,
    private val onScrollViewListener: (List<String>) -> Unit,
) : AdsListAdapterDelegationAdapter(), ExperimentalAdapter{

    companion object

    // Set once in init and passed to AdaptiveBannerDelegate together with the getBannerAdPlace
    // callback.
    private val bannerAdPlace: String
    // Gains an entry on every ContentViewHolder attach, including repeats when the same item
    // scrolls back into view. Only clearShownItemIds removes entries, and the listener receives
    // this same list instance.
    val shownItemIds = mutableListOf<String>()

    init {

        // Has to be assigned before the delegate chain below reads it.
        this.bannerAdPlace = Ads.headerBannerUnitId

        // Starts empty. setItems later casts it to MutableList, which this ArrayList satisfies.
        items = ArrayList()
        // The manager checks delegates in the order they are added, and an item that none of them
        // handles goes to FallbackDelegate instead of failing.
        delegatesManager
            .addDelegate(NewsDelegate(onBrowseListener, onNewsClickListener, onCommentListener, reactionListener, onPollListener, onShareListener))
            .addDelegate(CompactNewsDelegate(onNewsClickListener, onCommentListener))
            .addDelegate(BlogPostDelegate(onBrowseListener,
                onBlogPostClickListener,
                onPollListener,
                onCommentListener,
                reactionListener,
                onShareListener,
                onUserClickListener,
                onComplaintBlogPost,
                onRemoveBlogPost,
                onCreateOrEditBlogPost,
                onBanUser,
                isUserContent,
                isModerator,
                onOpenPopupMenuListener,
                onClosePopupMenuListener,
                fakeUserBanListener,
                fakeUserReportListener,
            ))
            .addDelegate(AdaptiveBannerDelegate(getBannerAdPlace, bannerAdPlace))
            .addDelegate(BuySubscribeAdapter(buySubscribeListener, analyticsEvent))
            .addDelegate(BettingCarouselAdapterDelegate(onOpenBookmakerListener, analyticsEvent))
            .addDelegate(RateAppDelegate(rateAppListener, feedbackListener, onCloseListener, onShowListener))
            .addDelegate(NegativeFeedbackDelegate(sendFeedbackListener, onCloseListener))
            .addDelegate(FeedbackSentDelegate(onCloseListener))
            .addDelegate(ProgressAdapterDelegate())
            .addDelegate(CacheAdapterDelegate(onNotifyListener))
            .addDelegate(AdsNativeAdDelegate(true))
            .addDelegate(BannerAdDelegate(true))
            .addDelegate(CreateBlogPostDelegate(onCreateOrEditBlogPost))
            .setFallbackDelegate(FallbackDelegate())
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Holders that aren't ContentViewHolder are neither counted nor trigger a report.
        if (holder is ContentViewHolder) {
            // For example, attaching position 8 adds its id and then passes the whole accumulated
            // list, while position 9 only adds its id. Position 0 also reports.
            shownItemIds.add(holder.content.id)
            // reports the collected ids on every fourth position
            if (holder.layoutPosition % 4 == 0) onScrollViewListener.invoke(shownItemIds)
        }
    }

    override fun setItems(list: List<Any>) {
        // The old contents must be copied before clearing, because items is refilled in place.
        // Without the copy, DiffUtil would compare the new list with itself and dispatch nothing.
        val oldItemList = items.toList()
        (items as MutableList<Any>).clear()
        (items as MutableList<Any>).addAll(list)
        // Passing false turns off move detection, so a reordered item appears as a removal plus an
        // insertion.
        androidx.recyclerview.widget.DiffUtil
            .calculateDiff(DiffCallback(items, oldItemList), false)
            .dispatchUpdatesTo(this)
    }

    // Returns the same manager that the init block filled with delegates.
    override val delegateManager: AdapterDelegatesManager<List<Any>> get() {
        return delegatesManager
    }

    // Returns true for every holder, whatever its type.
    fun isRecyclable(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    fun clearShownItemIds() = shownItemIds.clear()

    fun notifyItemChangedAt(position: Int) {
        notifyItemChanged(position)
    }

    // Only notifies the view. The caller must already have removed the entry at position from
    // items.
    fun notifyItemRemovedAt(position: Int) {
        notifyItemRemoved(position)
    }
}
