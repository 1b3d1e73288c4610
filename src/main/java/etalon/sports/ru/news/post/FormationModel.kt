/*
 * Drives a RecyclerView that shows a news post as a mixed list of content blocks, reaction and
 * share panels, tags, polls, comments and ad banners, each item drawn by a delegate chosen for its
 * type. The constructor only receives callbacks and hands each one to the delegates that need it,
 * so user actions leave the adapter through those lambdas. The item list is a mutable ArrayList.
 * Reaction and comment updates find an item by type or id, edit it in place and notify its
 * position, while whole-list or single-item replacements snapshot the old list and dispatch a
 * DiffUtil result. Binding also records the highest position bound.
 */
package etalon.sports.ru.news.post

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.comment2.Comment
import app.content.model2.BlockBody
import app.content.model2.NewsItem
import com.twitter.sdk.android.core.models.Tweet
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
import etalon.sports.ru.comment.list.ChildActionDelegate
import etalon.sports.ru.comment.list.ChildCommentAdapterDelegate
import etalon.sports.ru.comment.list.ClickableItemDelegate
import etalon.sports.ru.comment.list.CommentDelegate
import etalon.sports.ru.comment.list.CommentItemDelegate
import etalon.sports.ru.comment.list.CommentListAdapterDelegate
import etalon.sports.ru.comment.list.BettingDelegate
import etalon.sports.ru.comment.list.FooterItemDelegate
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.content.enums.TagTypeEnum
import etalon.sports.ru.content.post.ActionsDelegate
import etalon.sports.ru.content.post.BettingImageAdapterDelegate
import etalon.sports.ru.content.post.DescriptionDelegate
import etalon.sports.ru.content.post.HeaderAdapterDelegate
import etalon.sports.ru.content.post.ImageDelegate
import etalon.sports.ru.content.post.ImageItemAdapterDelegate
import etalon.sports.ru.content.post.IframeDelegate
import etalon.sports.ru.content.post.InstagramDelegate
import etalon.sports.ru.content.post.LinkAdapterDelegate
import etalon.sports.ru.content.post.LinkedImageDelegate
import etalon.sports.ru.content.post.NewsInfoDelegate
import etalon.sports.ru.content.post.NewsQuestionAdapterDelegate
import etalon.sports.ru.content.post.NewsStatusModel
import etalon.sports.ru.content.post.PhotoLabelAdapterDelegate
import etalon.sports.ru.content.post.PlaceholderDelegate
import etalon.sports.ru.content.post.PollDelegate
import etalon.sports.ru.content.post.PostReactionPanelModel
import etalon.sports.ru.content.post.ReactionsDelegate
import etalon.sports.ru.content.post.ShowFullArticleDelegate
import etalon.sports.ru.content.post.ShowFullArticleModel
import etalon.sports.ru.content.post.SingleViewDelegate
import etalon.sports.ru.content.post.SpacerAdapterDelegate
import etalon.sports.ru.content.post.SubtitleDelegate
import etalon.sports.ru.content.post.TagDelegate
import etalon.sports.ru.content.post.TweetDelegate
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback
import reaction.ReactionAction
import reaction.UserReaction

/**
 * Модель для формирования списка новости, помимо текста
 */
class FormationModel(
    linkClickListener: (String?) -> Unit,
    tagClickListener: (String, String, TagTypeEnum, BlockBody) -> Unit,
    onEnterFullScreenListener: (index: Int, playerView: YouTubePlayerView) -> Unit,
    onExitFullScreenListener: () -> Unit,
    childReplyClickListener: (ChildCommentModel) -> Unit,
    openChildCommentsListener: (Comment, Boolean) -> Unit,
    clickActionListener: (CommentSectionType) -> Unit,
    reportListener: (complaintType: ComplaintType, objectId: String, objectType: String) -> Unit,
    reactionListener: (reactionAction: ReactionAction, objectType: ObjectType, objectId: String, userReactionState: UserReaction?, section: Int) -> Unit,
    onYoutubeStateListener: (state: PlayerConstants.PlayerState) -> Unit,
    saveTweet: (index: Long, tweet: Tweet) -> Unit,
    getTweet: (index: Long) -> Tweet?,
    onPollListener: (pollId: String, answerId: String, blockId: String) -> Unit,
    onShareListener: (newsId: String, analyticEventCategory: String, analyticEventLabel: String) -> Unit,
    onClickImgListener: (alt: String?) -> Unit,
    onOpenProfileListener: (userId: String?) -> Unit,
    onClickLinkedImageListener: (href: String) -> Unit,
    isModerator: () -> Boolean,
    onBanUser: (userId: String?) -> Unit,
    onEditComment: (comment: Comment) -> Unit,
    onDeleteComment: (comment: Comment) -> Unit,
    onCopyComment: (comment: Comment) -> Unit,
    onOpenCommentPopupMenuListener: (analyticEventLabel: String) -> Unit,
    onCloseCommentPopupMenuListener: (analyticEventLabel: String) -> Unit,
    isUserContent: (id: String?) -> Boolean,
    isModeratorComment: () -> Boolean,
    onOpenUrl: (url: String) -> Unit,
    onSendQuestionNews: (subscribeId: String) -> Unit,
    onAnalyticEvent: (hashMap: Map<String, Any>) -> Unit,
    onOpenCommentList: () -> Unit,
    onShowFullArticle: (NewsItem) -> Unit,
    onCustomAdClick: (model: CustomAdNativeModel) -> Unit,
    onCustomAdView: (model: CustomAdNativeModel) -> Unit,
) : AdsListAdapterDelegationAdapter() {

  init {
    // The replace methods cast items to MutableList, which works only while items stays a mutable
    // list such as this ArrayList.
    items = ArrayList()

    // Key given to the footer banner adapter; the header banners below get the same "content"
    // string through screen-name lambdas instead.
    val footerBannerKey = "content"
    // Read once at construction and shared by HeaderBannerAdapter and AdaptiveBannerDelegate, so
    // both use the same unit id for this adapter's lifetime.
    val headerBannerUnitId = Ads.headerBannerUnitId

    // Each delegate is added once. The banner adapters take their sizes as varargs through the
    // spread operator: BANNER and LARGE_BANNER for the footer, and those plus FLUID for the
    // header. The comment and child-comment delegates get the same moderation, report, reaction
    // and menu callbacks and differ only in the first one, which opens child comments in one case
    // and replies to a child in the other. An item that no delegate claims is rendered by
    // FallbackDelegate.
    delegatesManager
        .addDelegate(HeaderAdapterDelegate())
        .addDelegate(DescriptionDelegate(linkClickListener))
        .addDelegate(PhotoLabelAdapterDelegate(onClickImgListener))
        .addDelegate(SubtitleDelegate()) // Новость подзаголовок
        .addDelegate(LinkAdapterDelegate(linkClickListener)) // Новость тип ссылки
        .addDelegate(ImageDelegate(onClickImgListener)) // Новость тип картинка
        .addDelegate(ImageItemAdapterDelegate(linkClickListener)) // Новость тип слайд
        .addDelegate(IframeDelegate()) // Новость тип iframe
        .addDelegate(SingleViewDelegate()) // Новость тип цитата
        .addDelegate(
            VideoPostDelegate(
                onEnterFullScreenListener,
                onExitFullScreenListener,
                onYoutubeStateListener,
            ),
        ) // Новость тип видео
        .addDelegate(InstagramDelegate()) // Новость тип инстаграм
        .addDelegate(TweetDelegate(saveTweet, getTweet)) // Новость тип Твит
        .addDelegate(PlaceholderDelegate()) // Новость тип одинаковые заголовки с await
        .addDelegate(NewsInfoDelegate()) // Блок информации о новости
        .addDelegate(TagDelegate(tagClickListener)) // Блок тегов новости
        .addDelegate(ActionsDelegate(reactionListener, onShareListener, onOpenCommentList)) // Блок лайков и шаринга на главной экрана новости
        .addDelegate(ReactionsDelegate(reactionListener, onOpenCommentList)) // Блок лайков в ленте
        .addDelegate(NewsQuestionAdapterDelegate(onOpenProfileListener, onSendQuestionNews, onAnalyticEvent)) // Блок вопроса
        .addDelegate(FooterItemDelegate()) // отрисовка в футуре списка комментариев
        .addDelegate( // конструктор комментариев
            CommentDelegate(
                openChildCommentsListener,
                reportListener,
                reactionListener,
                onOpenProfileListener,
                isModeratorComment,
                onBanUser,
                onEditComment,
                onDeleteComment,
                onCopyComment,
                onOpenCommentPopupMenuListener,
                onCloseCommentPopupMenuListener,
                isUserContent,
                isModerator,
                onOpenUrl,
            ),
        )
        .addDelegate(
            ChildCommentAdapterDelegate(
                childReplyClickListener,
                reportListener,
                reactionListener,
                onOpenProfileListener,
                isModeratorComment,
                onBanUser,
                onEditComment,
                onDeleteComment,
                onCopyComment,
                onOpenCommentPopupMenuListener,
                onCloseCommentPopupMenuListener,
                isUserContent,
                isModerator,
                onOpenUrl,
            ),
        )
        .addDelegate(ClickableItemDelegate(clickActionListener)) // кнопка раскрыть все комментарии
        .addDelegate(ChildActionDelegate(openChildCommentsListener)) // кнопка раскрыть все комментарии у дочерних комментариев
        .addDelegate(CommentListAdapterDelegate(openChildCommentsListener)) // Счетчик комментариев
        .addDelegate(CommentItemDelegate()) // отрисовка пустых комментариев
        // рекламный блок банеры
        .addDelegate(ContentBannerAdapter(footerBannerKey, Ads.footerUnitId, *arrayOf(AdSize.BANNER, AdSize.LARGE_BANNER)))
        .addDelegate(HeaderBannerAdapter(screenName = { "content" }, headerBannerUnitId, *arrayOf(AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.FLUID)))
        .addDelegate(
            AdaptiveBannerDelegate(
                screenNameProvider = { "content" },
                headerBannerUnitId,
            ),
        )
        .addDelegate(BannerAdDelegate(false))
        .addDelegate(AdsNativeAdDelegate(false))
        .addDelegate(PollDelegate(onPollListener)) // опрос
        .addDelegate(LinkedImageDelegate(onClickLinkedImageListener)) // ссылка картинка
        .addDelegate(ShowFullArticleDelegate(onShowFullArticle))
        .addDelegate(BettingImageAdapterDelegate(onCustomAdClick, onCustomAdView))
        .addDelegate(BettingDelegate(onCustomAdClick, onCustomAdView))
        .addDelegate(SpacerAdapterDelegate())
        .setFallbackDelegate(FallbackDelegate())
  }

  // Highest adapter position bound so far, raised in onBindViewHolder. It is never lowered when
  // the list shrinks, so it is read through computeMaxPosition.
  private var maxPosition: Int = 0

  // Uses equals and returns the first matching element's index, or -1 if there is none. The
  // callers pass objects just taken from items, so the result is a real position.
  private fun indexOfItem(item: Any): Int = items.indexOf(item)

  // Only the first NewsStatusModel is touched by the reaction helpers. filterIsInstance scans the
  // whole list on every call.
  private fun findFirstReactionItem(): NewsStatusModel? =
      items.filterIsInstance<NewsStatusModel>().firstOrNull()

  // Same lookup for the first PostReactionPanelModel; it returns null when the list has none, and
  // the callers then skip it.
  private fun findPostReactionPanel(): PostReactionPanelModel? =
      items.filterIsInstance<PostReactionPanelModel>().firstOrNull()

  // Sets the reaction on a comment and adds likesCount to its rating as a delta, not a total:
  // rating 12 with likesCount -1 becomes 11. If no Comment in the list has commentId, nothing
  // happens. The item is edited in place, so notifyItemChanged, not a diff, is what makes the row
  // redraw.
  fun updateCommentReaction(
      inputUserReaction: UserReaction,
      commentId: String,
      likesCount: Int,
  ) {
    findCommentById(commentId)?.let { item ->
      val position = indexOfItem(item)
      item.userReaction = inputUserReaction
      item.rating = item.rating + likesCount
      notifyItemChanged(position)
    }
  }

  // Sets only the reaction state on the matching comment; the rating stays as it was, and an
  // unknown id does nothing.
  fun setCommentReaction(
      inputUserReaction: UserReaction,
      commentId: String,
  ) {
    findCommentById(commentId)?.let { item ->
      val position = indexOfItem(item)
      item.userReaction = inputUserReaction
      notifyItemChanged(position)
    }
  }

  // Updates the first NewsStatusModel and the first PostReactionPanelModel independently, so a
  // list holding only one of them still gets that one updated. Like counts are not changed.
  fun setReactionOnFirstItems(inputUserReaction: UserReaction) {
    findFirstReactionItem()?.also { item ->
      val indexOfItem = indexOfItem(item)
      item.userReaction = inputUserReaction
      notifyItemChanged(indexOfItem)
    }
    findPostReactionPanel()?.also { item ->
      val indexOfItem = indexOfItem(item)
      item.userReaction = inputUserReaction
      notifyItemChanged(indexOfItem)
    }
  }

  // Same two targets, but likesCount is added to each count: 7 likes with likesCount 1 becomes 8
  // in both the status item and the panel, and each is notified at its own position.
  fun updateFirstReactionItems(
      inputUserReaction: UserReaction,
      likesCount: Int,
  ) {
    findFirstReactionItem()?.also { item ->
      val indexOfItem = indexOfItem(item)
      item.userReaction = inputUserReaction
      item.likesCount = item.likesCount + likesCount
      notifyItemChanged(indexOfItem)
    }
    findPostReactionPanel()?.also { item ->
      val indexOfItem = indexOfItem(item)
      item.userReaction = inputUserReaction
      item.likesCount = item.likesCount + likesCount
      notifyItemChanged(indexOfItem)
    }
  }

  // Returns the first Comment whose id equals commentId, or null when none matches.
  fun findCommentById(commentId: String?): Comment? =
      items.filterIsInstance<Comment>().firstOrNull { it.id == commentId }

  // Picks the first CommentModel whose withDivider is false and skips earlier ones that carry a
  // divider. It returns null if all of them have one or there are none.
  fun findFirstVisibleComment(): CommentModel? =
      items.filterIsInstance<CommentModel>().firstOrNull { !it.withDivider }

  // Position of the first ShowFullArticleModel, or -1 when the list has none, so callers must
  // check for -1 before using it as a position.
  fun indexOfFirstSection(): Int =
      items.indexOfFirst { it is ShowFullArticleModel }

  // Caps the recorded maximum at the current item count: maxPosition 40 with 25 items gives 25, so
  // after a shorter list replaces a longer one the result never exceeds the list size.
  fun computeMaxPosition(): Int = itemCount.coerceAtMost(maxPosition)

  // oldItem must be in the list, because otherwise indexOf gives -1 and the assignment throws. The
  // snapshot is taken first because items is then changed in place; without the copy, DiffCallback
  // would compare a list with itself and no change would be dispatched.
  fun replaceItemAndDiff(
      newItem: Any,
      oldItem: Any,
  ) {
    val oldItems = items.toList()
    val indexOfItem = indexOfItem(oldItem)
    (items as MutableList)[indexOfItem] = newItem
    // detectMoves is false, so an item that moved is reported as a removal plus an insertion.
    val diff = DiffUtil.calculateDiff(DiffCallback(items, oldItems), false)
    diff.dispatchUpdatesTo(this@FormationModel)
  }

  // Copies only the text from the given comment onto the stored comment with the same id, sets
  // isHidden to true and redraws that row. Other fields of the argument are ignored, and an
  // unknown id does nothing.
  fun updateComment(comment: Comment) {
    findCommentById(comment.id)?.let { item ->
      val indexOfItem = indexOfItem(item)
      item.text = comment.text
      item.isHidden = true
      notifyItemChanged(indexOfItem)
    }
  }

  // Swaps the whole content for list. The toList snapshot keeps the old contents after clear, so
  // DiffUtil can compare the two and send range notifications for just the changed rows instead of
  // a full reload.
  fun replaceItems(list: List<Any>) {
    val oldItems = items.toList()
    (items as MutableList<Any>).clear()
    (items as MutableList<Any>).addAll(list)
    val diff = DiffUtil.calculateDiff(DiffCallback(items, oldItems), false)
    diff.dispatchUpdatesTo(this@FormationModel)
  }

  // Lets the delegates bind first, then raises maxPosition when the position is past it: with
  // maxPosition 3 and 20 items, binding position 8 sets it to 8, and binding 5 afterwards leaves
  // it at 8.
  override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int,
      payloads: MutableList<Any?>,
  ) {
    super.onBindViewHolder(holder, position, payloads)
    if (computeMaxPosition() < position) {
      maxPosition = position
    }
  }
}
