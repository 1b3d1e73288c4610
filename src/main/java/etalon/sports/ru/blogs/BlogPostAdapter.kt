/*
 * Builds the list adapter for a blog post screen. The constructor registers one adapter delegate
 * per item kind and passes the screen's callbacks into them, so the adapter keeps none of those
 * callbacks itself. Items live in a single mutable list. Whole-list and single-item swaps are
 * diffed with DiffUtil against a snapshot taken before the change. Reaction and comment edits
 * instead change the matching item in place and notify only its position. Each bind also records
 * the furthest position shown, which computeMaxPosition returns capped at the current item count.
 */
package etalon.sports.ru.blogs

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdSize
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.twitter.sdk.android.core.models.Tweet

import app.comment2.Comment

import etalon.sports.ru.ObjectType
import etalon.sports.ru.ads.Ads
import etalon.sports.ru.ads.banner.AdaptiveBannerDelegate
import etalon.sports.ru.ads.banner.BannerAdDelegate
import etalon.sports.ru.ads.banner.ContentBannerAdapter
import etalon.sports.ru.ads.banner.HeaderBannerAdapter
import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.ads.natives.AdsListAdapterDelegationAdapter
import etalon.sports.ru.ads.natives.AdsNativeAdDelegate
import etalon.sports.ru.comment.CommentSectionType
import etalon.sports.ru.comment.list.BettingDelegate
import etalon.sports.ru.comment.list.ChildActionDelegate
import etalon.sports.ru.comment.list.ChildCommentAdapterDelegate
import etalon.sports.ru.comment.list.ClickableItemDelegate
import etalon.sports.ru.comment.list.CommentDelegate
import etalon.sports.ru.comment.list.CommentItemDelegate
import etalon.sports.ru.comment.list.CommentListAdapterDelegate
import etalon.sports.ru.comment.list.FooterItemDelegate
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.content.enums.TagTypeEnum
import etalon.sports.ru.content.post.ActionsDelegate
import etalon.sports.ru.content.post.DescriptionDelegate
import etalon.sports.ru.content.post.ImageDelegate
import etalon.sports.ru.content.post.ImageItemAdapterDelegate
import etalon.sports.ru.content.post.IframeDelegate
import etalon.sports.ru.content.post.InstagramDelegate
import etalon.sports.ru.content.post.LinkAdapterDelegate
import etalon.sports.ru.content.post.LinkedImageDelegate
import etalon.sports.ru.content.post.NewsInfoDelegate
import etalon.sports.ru.content.post.NewsStatusModel
import etalon.sports.ru.content.post.PhotoLabelAdapterDelegate
import etalon.sports.ru.content.post.PlaceholderDelegate
import etalon.sports.ru.content.post.PollDelegate
import etalon.sports.ru.content.post.SingleViewDelegate
import etalon.sports.ru.content.post.SpacerAdapterDelegate
import etalon.sports.ru.content.post.SubtitleDelegate
import etalon.sports.ru.content.post.TagDelegate
import etalon.sports.ru.content.post.TweetDelegate
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.news.post.VideoPostDelegate
import etalon.sports.ru.other.DiffCallback

import reaction.ReactionAction
import reaction.UserReaction

import app.content.model2.BlockBody

/**
 * None of these callbacks is kept as a field; each is handed to delegates during init, and several
 * are shared. For example, reactionListener reaches ActionsDelegate, CommentDelegate,
 * ChildCommentAdapterDelegate and BlogPostAdapterDelegate, and openChildCommentsListener reaches
 * CommentDelegate, ChildActionDelegate and CommentListAdapterDelegate.
 */
class BlogPostAdapter(
    linkClickListener: (String?) -> Unit,
    tagClickListener: (String, String, TagTypeEnum, BlockBody) -> Unit,
    onEnterFullScreenListener: (Int, YouTubePlayerView) -> Unit,
    onExitFullScreenListener: () -> Unit,
    childReplyClickListener: (ChildCommentModel) -> Unit,
    openChildCommentsListener: (Comment, Boolean) -> Unit,
    clickActionListener: (CommentSectionType) -> Unit,
    reportListener: (ComplaintType, String, String) -> Unit,
    reactionListener: (ReactionAction, ObjectType, String, UserReaction?, Int) -> Unit,
    onYoutubeStateListener: (PlayerConstants.PlayerState) -> Unit,
    saveTweet: (Long, Tweet) -> Unit,
    getTweet: (Long) -> Tweet?,
    onPollListener: (oldUserReactionType: String?, oldUserReactionVariant: String?, newUserReactionVariant: String) -> Unit,
    onShareListener: (String, String, String?) -> Unit,
    onClickImgListener: (String?) -> Unit,
    onOpenProfileListener: (String) -> Unit,
    onClickLinkedImageListener: (String) -> Unit,
    onComplaintBlogPost: (String) -> Unit,
    onRemoveBlogPost: (String) -> Unit,
    onEditBlogPost: (String) -> Unit,
    onBanUser: (String) -> Unit,
    isUserContent: (String) -> Boolean,
    isModerator: () -> Boolean,
    isModeratorComment: () -> Boolean,
    onOpenPopupMenuListener: (String) -> Unit,
    onClosePopupMenuListener: (String) -> Unit,
    onEditComment: (Comment) -> Unit,
    onDeleteComment: (Comment) -> Unit,
    onCopyComment: (Comment) -> Unit,
    onOpenUrl: (String) -> Unit,
    onOpenCommentList: () -> Unit,
    onCustomAdClick: (CustomAdNativeModel) -> Unit,
    onCustomAdView: (CustomAdNativeModel) -> Unit,
    fakeUserBanListener: (String) -> Unit,
    fakeUserReportListener: (String) -> Unit,
) : AdsListAdapterDelegationAdapter() {

    // Highest adapter position bound so far; starts at 0, is only ever raised in onBindViewHolder,
    // and is not reset when the list is replaced.
    private var maxPosition = 0

    init {
        // Must be a mutable list, because replaceItem and replaceItems cast items to MutableList
        // and edit it in place.
        items = ArrayList()

        // Read once so that the header banner and the adaptive banner delegates use the same ad
        // unit.
        val headerUnitId = Ads.headerBannerUnitId
        // Each delegate claims items through its own type check; items that no delegate claims go
        // to FallbackDelegate. Banner sizes are spread into the banner adapters' varargs.
        delegatesManager
            .addDelegate(BlogPostHeaderDelegate())
            .addDelegate(DescriptionDelegate(linkClickListener))
            .addDelegate(PhotoLabelAdapterDelegate(onClickImgListener))
            .addDelegate(SubtitleDelegate())
            .addDelegate(LinkAdapterDelegate(linkClickListener))
            .addDelegate(ImageDelegate(onClickImgListener))
            .addDelegate(ImageItemAdapterDelegate(linkClickListener))
            .addDelegate(IframeDelegate())
            .addDelegate(SingleViewDelegate())
            .addDelegate(
                VideoPostDelegate(
                    onEnterFullScreenListener = onEnterFullScreenListener,
                    onExitFullScreenListener = onExitFullScreenListener,
                    onYoutubeStateListener = onYoutubeStateListener
                )
            )
            .addDelegate(InstagramDelegate())
            .addDelegate(TweetDelegate(saveTweet, getTweet))
            .addDelegate(PlaceholderDelegate())
            .addDelegate(NewsInfoDelegate())
            .addDelegate(TagDelegate(tagClickListener))
            .addDelegate(ActionsDelegate(reactionListener, onShareListener, onOpenCommentList))
            .addDelegate(FooterItemDelegate())
            .addDelegate(
                CommentDelegate(
                    openChildListListener = openChildCommentsListener,
                    reportListener = reportListener,
                    reactionListener = reactionListener,
                    onOpenProfileListener = onOpenProfileListener,
                    isModeratorComment = isModeratorComment,
                    onBanUser = onBanUser,
                    onEditComment = onEditComment,
                    onDeleteComment = onDeleteComment,
                    onCopyComment = onCopyComment,
                    onOpenPopupMenuListener = onOpenPopupMenuListener,
                    onClosePopupMenuListener = onClosePopupMenuListener,
                    isUserContent = isUserContent,
                    isModeratorNews = isModerator,
                    onOpenUrl = onOpenUrl,
                )
            )
            .addDelegate(
                ChildCommentAdapterDelegate(
                    openChildList = childReplyClickListener,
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
                    isModeratorNews = isModerator,
                    onOpenUrl = onOpenUrl,
                )
            )
            .addDelegate(ClickableItemDelegate(clickActionListener))
            .addDelegate(ChildActionDelegate(openChildCommentsListener))
            .addDelegate(CommentListAdapterDelegate(openChildCommentsListener))
            .addDelegate(CommentItemDelegate())
            .addDelegate(
                ContentBannerAdapter(
                    "content",
                    Ads.footerUnitId,
                    *arrayOf(AdSize.BANNER, AdSize.LARGE_BANNER),
                )
            )
            .addDelegate(
                HeaderBannerAdapter(
                    screenName = { "content" },
                    adUnit = headerUnitId,
                    *arrayOf(AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.FLUID),
                )
            )
            .addDelegate(
                AdaptiveBannerDelegate(
                    screenNameProvider = { "content" },
                    adUnit = headerUnitId,
                )
            )
            .addDelegate(BannerAdDelegate(false))
            .addDelegate(AdsNativeAdDelegate(false))
            .addDelegate(PollDelegate(onPollListener))
            .addDelegate(LinkedImageDelegate(onClickLinkedImageListener))
            .addDelegate(
                BlogPostAdapterDelegate(
                    onOpenProfileListener = onOpenProfileListener,
                    onComplaintBlogPost = onComplaintBlogPost,
                    onRemoveBlogPost = onRemoveBlogPost,
                    onEditBlogPost = onEditBlogPost,
                    onBanUser = onBanUser,
                    isUserContent = isUserContent,
                    isModerator = isModerator,
                    onOpenPopupMenuListener = onOpenPopupMenuListener,
                    onClosePopupMenuListener = onClosePopupMenuListener,
                    reactionListener = reactionListener,
                    fakeUserBanListener = fakeUserBanListener,
                    fakeUserReportListener = fakeUserReportListener,
                )
            )
            .addDelegate(BettingDelegate(clickListener = onCustomAdClick, viewListener = onCustomAdView))
            .addDelegate(SpacerAdapterDelegate())
            .setFallbackDelegate(FallbackDelegate())
    }

    // Takes the first NewsStatusModel in the list; the blog post reaction setters below do nothing
    // when there is none.
    private fun findNewsStatus(): NewsStatusModel? =
        items.filterIsInstance<NewsStatusModel>().firstOrNull()

    // Looks only at Comment items and returns the first whose id equals commentId, or null; every
    // comment update below returns silently on null.
    fun findComment(commentId: String?): Comment? =
        items.filterIsInstance<Comment>().firstOrNull {
            it.id == commentId
        }

    // Returns the last CommentModel in the list, not the first, or null when there is none.
    fun findCommentModel(): CommentModel? =
        items.filterIsInstance<CommentModel>().lastOrNull()

    // Uses equals, so it returns the first item equal to the given one, or -1 when no item is
    // equal.
    private fun indexOfItem(item: Any): Int = items.indexOf(item)

    // The Comment is changed in place and only its row is notified. A diff would not catch this,
    // because the snapshots in replaceItem and replaceItems copy the list, not its items.
    fun setCommentReaction(inputUserReaction: UserReaction, commentId: String) {
        val comment = findComment(commentId) ?: return
        val position = indexOfItem(comment)
        comment.userReaction = inputUserReaction
        notifyItemChanged(position)
    }

    // Sets only the reaction on the post's status item and leaves likesCount unchanged;
    // changeBlogPostReaction also adjusts the count.
    fun setBlogPostReaction(inputUserReaction: UserReaction) {
        val newsModel = findNewsStatus() ?: return
        val position = indexOfItem(newsModel)
        newsModel.userReaction = inputUserReaction
        notifyItemChanged(position)
    }

    // delta is added as given; e.g. likesCount 12 with delta -1 becomes 11, and the row is
    // rebound.
    fun changeBlogPostReaction(inputUserReaction: UserReaction, delta: Int) {
        val newsModel = findNewsStatus() ?: return
        val position = indexOfItem(newsModel)
        newsModel.userReaction = inputUserReaction
        newsModel.likesCount += delta
        notifyItemChanged(position)
    }

    // Same steps as changeBlogPostReaction, applied to a comment's rating; e.g. rating 3 with
    // delta 1 becomes 4. Unknown ids are ignored.
    fun changeCommentReaction(inputUserReaction: UserReaction, commentId: String, delta: Int) {
        val comment = findComment(commentId) ?: return
        val position = indexOfItem(comment)
        comment.userReaction = inputUserReaction
        comment.rating += delta
        notifyItemChanged(position)
    }

    // Copies only text from the argument onto the listed comment with the same id, then sets
    // isHidden to true and rebinds that row; the argument's other fields are not used.
    fun updateComment(comment: Comment) {
        val commentFromAdapter = findComment(comment.id) ?: return
        val position = indexOfItem(commentFromAdapter)
        commentFromAdapter.text = comment.text
        commentFromAdapter.isHidden = true
        notifyItemChanged(position)
    }

    // oldItem must be in the list; a missing item gives index -1, and the assignment throws
    // IndexOutOfBoundsException.
    fun replaceItem(newItem: Any, oldItem: Any) {
        // Snapshot taken before the write so the diff sees the old contents; it is a shallow copy,
        // so both lists hold the same item objects.
        val old = items.toList()
        val index = indexOfItem(oldItem)
        (items as MutableList<Any>)[index] = newItem
        // Diffs the edited list against the snapshot with move detection off and dispatches the
        // resulting row updates to this adapter.
        DiffUtil.calculateDiff(DiffCallback(items, old), false).dispatchUpdatesTo(this)
    }

    // Keeps the same list instance and clears and refills it. The snapshot has to be taken before
    // clear, or it would already hold the new contents.
    fun replaceItems(list: List<Any>) {
        val old = this.items.toList()
        (this.items as MutableList<Any>).clear()
        (this.items as MutableList<Any>).addAll(list)
        // With an empty argument the adapter ends up empty, and removals are dispatched for every
        // old row.
        DiffUtil.calculateDiff(DiffCallback(this.items, old), false).dispatchUpdatesTo(this)
    }

    // Lets the base class do the actual binding first, then records the furthest position bound.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // Raises maxPosition only when position is above it; e.g. maxPosition 4, itemCount 20,
        // binding 7 gives min(20, 4) = 4 < 7, so maxPosition becomes 7.
        if (computeMaxPosition() < position) {
            maxPosition = position
        }
    }

    // Capped at itemCount, so after a shorter list is set, e.g. maxPosition 8 with 5 items, it
    // returns 5; the cap is a count, one past the last index.
    fun computeMaxPosition(): Int = itemCount.coerceAtMost(maxPosition)

}
