/*
 * Binds a ContentItem into one RecyclerView row made of three bindings: the body with title,
 * image, lead text or poll; the social bar with rating, like, dislike, share and comment count;
 * and a one-comment snippet. The init block wires every click handler once, and each handler reads
 * the lateinit content, so bind2 must run before any click is handled. On each bind2 call, a lead
 * and comment config is chosen from RemoteConfigManager and passed to both the description and the
 * comment binding. Subclasses supply objectType, which selects the blog or news flags and is sent
 * with reaction and comment callbacks.
 */
package etalon.sports.ru.content

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GroupedTextBinding
import app.ui.binding.ItemCardBinding
import app.ui.binding.PollItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.CommentSectionType
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.content.model.PhotoModel
import etalon.sports.ru.content.other.appendDescription
import etalon.sports.ru.content.ui.poll.ItemListener
import etalon.sports.ru.extension.applyMediumTypeface
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.extension.isZero
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.extension.setViewHeight
import etalon.sports.ru.other.ScreenUtils
import resources.AppImageResources
import app.content.model2.BlockModel
import app.content.model2.PollModel
import app.content.model2.PollOptionModel
import reaction.ReactionAction
import reaction.UserReaction

abstract class ContentViewHolder(
  view: View,
  val contentViewBinding: PollItemBinding,
  val contentSocialViewBinding: ItemCardBinding,
  val newsCommentViewBinding: GroupedTextBinding,
  private val linkListener: (link: String) -> Unit,
  private val onClickListener: (item: ContentItem) -> Unit,
  private val onPollListener: (contentId: String, pollId: String, optionId: String, optionTitle: String) -> Unit,
  onCommentListener: (objectType: ObjectType, contentId: String, type: CommentSectionType) -> Unit,
  reactionListener: (reactionAction: ReactionAction, objectType: ObjectType, contentId: String, userReaction: UserReaction, commentId: Int) -> Unit,
  onShareListener: (contentId: String, title: String, url: String) -> Unit,
) : RecyclerView.ViewHolder(view) {

  companion object {
    /**
     * Ratings 1 to 19 get the standard rating icon, and 20 and above get ContentIds.contentIconId.
     * A negative rating matches no branch in bind2, so it shows the plain number and keeps
     * whatever icon the view already had.
     */
    private val countRange: IntRange = (1..19)
  }

  /**
   * Set at the start of bind2; the click handlers and the lead helpers read the item from here.
   */
  lateinit var content: ContentItem

  val requestOptions: RequestOptions
  /**
   * Built once per holder as "… " followed by the read-more string. Initializers run in
   * declaration order before the init block, and itemView is already set by the superclass
   * constructor.
   */
  private val ellipsisText = StringBuilder().apply {
    append("… ")
    append(itemView.getStringRes(StringRes.news_list_lead_read_more))
  }

  init {
    // Corner radius of 6dp converted to pixels
    val colorRadius = (6 * view.context.resources.displayMetrics.density).toInt()
    // Glide crops to center first, then rounds the corners; for example, a density of 2.75 gives 6
    // × 2.75 = 16.5, which truncates to a 16 px radius.
    requestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners(colorRadius))

    contentViewBinding.root.setOnClickListener {
      if (!content.isLocked) {
        onClickListener.invoke(content)
      }
    }
    // The action is chosen from the state before the click. If like is already selected, the
    // action is DELETE. If dislike is selected, it is REVERSE, meaning a switch of side. Otherwise
    // it is RATE. Only after the listener is called is like toggled and dislike cleared, so the
    // two are never selected together.
    contentSocialViewBinding.iconFour.setOnClickListener {
      reactionListener.invoke(
        when {
          contentSocialViewBinding.iconFour.isSelected -> ReactionAction.DELETE
          contentSocialViewBinding.iconThree.isSelected -> ReactionAction.REVERSE
          else -> ReactionAction.RATE
        },
        objectType,
        content.id,
        UserReaction.LIKE,
        1,
      )
      contentSocialViewBinding.iconFour.isSelected = !contentSocialViewBinding.iconFour.isSelected
      contentSocialViewBinding.iconThree.isSelected = false
    }
    // Mirror of the like handler: DELETE if dislike is already selected, REVERSE if like is, RATE
    // otherwise, and then like is cleared.
    contentSocialViewBinding.iconThree.setOnClickListener {
      reactionListener.invoke(
        when {
          contentSocialViewBinding.iconThree.isSelected -> ReactionAction.DELETE
          contentSocialViewBinding.iconFour.isSelected -> ReactionAction.REVERSE
          else -> ReactionAction.RATE
        },
        objectType,
        content.id,
        UserReaction.DISLIKE,
        1,
      )
      contentSocialViewBinding.iconThree.isSelected = !contentSocialViewBinding.iconThree.isSelected
      contentSocialViewBinding.iconFour.isSelected = false
    }
    // The comment icon and the comment snippet open the same comments, but pass ICON and SNIPPET
    // respectively so the caller can tell the source apart.
    contentSocialViewBinding.linearLayout.setOnClickListener {
      onCommentListener.invoke(objectType, content.id, CommentSectionType.ICON)
    }
    contentSocialViewBinding.iconTwo.setOnClickListener {
      onShareListener.invoke(content.id, content.title, content.url)
    }
    newsCommentViewBinding.constraintLayout.setOnClickListener {
      onCommentListener.invoke(objectType, content.id, CommentSectionType.SNIPPET)
    }
  }

  abstract val objectType: ObjectType

  /**
   * BLOGPOST uses the BLOGS flags and every other objectType uses the NEWS flags. The flags are
   * checked in order and the first true one wins; for example, if both no-lead-with-comment and
   * full-lead-with-comment are on, the result is NONE with comments. When no flag is set, the
   * result is NONE without comments.
   */
  private fun resolveLeadConfig(): MVTModel {
    val contentType = if (objectType == ObjectType.BLOGPOST) {
      RemoteConfigManager.FeedType.BLOGS
    } else {
      RemoteConfigManager.FeedType.NEWS
    }
    return with(RemoteConfigManager) {
      when {
        hasNoLeadComment(contentType) -> {
          MVTModel(LeadType.NONE, true)
        }
        hasNoLeadNoComment(contentType) -> {
          MVTModel(LeadType.NONE, false)
        }
        hasShortLeadComment(contentType) -> {
          MVTModel(LeadType.SHORT, true)
        }
        hasShortLeadNoComment(contentType) -> {
          MVTModel(LeadType.SHORT, false)
        }
        hasFullLeadComment(contentType) -> {
          MVTModel(LeadType.FULL, true)
        }
        else -> MVTModel(LeadType.NONE, false)
      }
    }
  }

  /**
   * Each call builds a fresh span, so the same instance is never shared between the teaser and the
   * description. Medium typeface is applied to the read-more part only.
   */
  private fun buildEllipsisText(): SpannableStringBuilder {
    val span = SpannableStringBuilder().apply {
      append(ellipsisText)
    }
    span.applyMediumTypeface(itemView.getStringRes(StringRes.news_list_lead_read_more))
    return span
  }

  /**
   * True only for LeadType.NONE with a non-empty title. A NONE config with an empty title still
   * shows the lead so the card is not left without text.
   */
  private fun isTitleLeadOnly(config: MVTModel): Boolean {
    return config.leadType == LeadType.NONE
      && content.title.isNotEmpty()
  }

  /**
   * If the user has already voted, the result for the voted option is shown. Each option click
   * forwards the content id, poll id, option id and option text to onPollListener.
   */
  private fun bindPoll(
    binding: PollItemBinding,
    poll: PollModel,
    contentId: String,
  ) {
    binding.pollGroup.setValueList(poll.optionList)
    poll.voteInfo?.votedOption?.id?.run {
      binding.pollGroup.setPollResult(this)
    }
    binding.pollGroup.setPollListener(
      object : ItemListener {
        override fun onItemClicked(option: PollOptionModel) {
          onPollListener.invoke(contentId, poll.id, option.id, option.text)
        }
      }
    )
  }

  /**
   * The label is hidden at zero, and anchoredView's start is re-anchored: to zeroCountAnchor's end
   * when the count is 0, otherwise to countAnchor's end. The constraint set is cloned from the
   * current root, so all other constraints stay as they are.
   */
  private fun bindCommentCount(count: Int) {
    contentSocialViewBinding.label.run {
      text = count.toString()
      visibility = if (count != 0) View.VISIBLE else View.GONE
    }
    val set = ConstraintSet().apply {
      clone(contentSocialViewBinding.root)
    }
    val otherIdTop = if (count == 0) {
      ViewIds.zeroCountAnchor
    } else {
      ViewIds.countAnchor
    }
    set.connect(ViewIds.anchoredView, ConstraintSet.START, otherIdTop, ConstraintSet.END)
    set.applyTo(contentSocialViewBinding.root)
  }

  /**
   * FULL or locked content gets unlimited lines. SHORT, or any config that is not title-only, gets
   * 3 lines with the read-more ellipsis. The remaining case, NONE with a non-empty title, hides
   * the text, which matches the title-only branch of bindStructuredDescription.
   */
  private fun bindTeaser(binding: PollItemBinding, config: MVTModel) {
    if (config.leadType == LeadType.FULL || content.isLocked) {
      binding.ellipsizeText.maxLines = Int.MAX_VALUE
    } else {
      if (config.leadType == LeadType.SHORT || !isTitleLeadOnly(config)) {
        binding.ellipsizeText.run {
          maxLines = 3
          setEllipsizedText(buildEllipsisText())
        }
      } else {
        binding.ellipsizeText.visibility = View.GONE
      }
    }
  }

  /**
   * Only the first comment is shown, and only when the list is non-empty and the config allows
   * comments. Otherwise both the group and its container are hidden.
   */
  private fun bindComments(
    binding: GroupedTextBinding,
    comments: List<CommentModel>,
    config: MVTModel,
  ) {
    val isNotEmptyComments = comments.isNotEmpty() && config.isComment
    binding.group.visibility = if (isNotEmptyComments) View.VISIBLE else View.GONE
    binding.constraintLayout.visibility = if (isNotEmptyComments) View.VISIBLE else View.GONE
    if (isNotEmptyComments) {
      val comment = comments.first()
      binding.imageView.loadCircleImageWithPlaceholder(
        comment.user.avatarUrl,
        comment.user.avatarPlaceholder,
      )
      binding.authorText.text = comment.user.name
      binding.subtitleText.text = comment.text
    }
  }

  /**
   * Content is stored before anything else because the helpers and click handlers read
   * this.content. For example, a rating of 0 shows the rating_zero string with ratingIcon, 5 shows
   * "5" with ratingIcon, and 25 shows "25" with contentIconId.
   */
  fun bind2(content: ContentItem) {
    this.content = content

    contentViewBinding.secondCanvasText.text = content.title

    contentSocialViewBinding.canvasText.text = content.rating.toString()
    if (content.rating.isZero()) {
      contentSocialViewBinding.canvasText.text = contentSocialViewBinding.root.getStringRes(StringRes.rating_zero)
      contentSocialViewBinding.iconOne.setImageResource(AppImageResources.ratingIcon)
    } else if (content.rating in countRange) {
      contentSocialViewBinding.canvasText.text = content.rating.toString()
      contentSocialViewBinding.iconOne.setImageResource(AppImageResources.ratingIcon)
    } else if (content.rating >= 20) {
      contentSocialViewBinding.canvasText.text = content.rating.toString()
      contentSocialViewBinding.iconOne.setImageResource(ContentIds.contentIconId)
    }

    bindImage(contentViewBinding.imageView, content.photo)

    // Selection is restored from the model on every bind because recycled views keep the previous
    // item's state.
    contentSocialViewBinding.iconFour.isSelected = content.reaction == UserReaction.LIKE
    contentSocialViewBinding.iconThree.isSelected = content.reaction == UserReaction.DISLIKE
    bindCommentCount(content.commentCount)

    // The config is resolved once per bind, so the description and the comment snippet always use
    // the same choice.
    val config = resolveLeadConfig()

    bindStructuredDescription(contentViewBinding, content.id, content.description, config)
    bindComments(newsCommentViewBinding, content.comments, config)
  }

  /**
   * An image is shown only when the model is non-null and has a non-empty url. Its height is
   * scaled by ScreenUtils from the model's width and height, and the view's layoutParams must be
   * MarginLayoutParams for the cast to succeed.
   */
  open fun bindImage(imgNews: ImageView, model: PhotoModel?) {
    if (model != null && model.url?.isNotEmpty() == true) {
      val requestedHeight = ScreenUtils.scaleToScreenWidth(imgNews.layoutParams as ViewGroup.MarginLayoutParams, model.width, model.height)
      imgNews.setViewHeight(requestedHeight)
      imgNews.visibility = View.VISIBLE
      loadImage(imgNews, model)
    } else {
      imgNews.visibility = View.GONE
    }
  }

  fun loadImage(view: ImageView, photo: PhotoModel) {
    Glide.with(view).load(photo.url).apply(requestOptions).into(view)
  }

  /**
   * Resets the poll group; bind2 does not call this itself.
   */
  fun clearPoll() {
    contentViewBinding.pollGroup.reset()
  }

  /**
   * Declared inside the holder so it can use linkListener and buildEllipsisText. All blocks are
   * rendered without the first-argument flag, and the read-more suffix is added only for SHORT.
   */
  fun TextView.bindDescription(description: List<BlockModel>, leadType: MVTModel) {
    val span = SpannableStringBuilder()
    span.appendDescription(false, description, linkListener)

    if (leadType.leadType == LeadType.SHORT) {
      span.append(buildEllipsisText())
    }
    text = span
  }

  /**
   * Only the first block is checked for a poll. If it is a PollModel, only the poll is shown and
   * the lead text is hidden. Otherwise the title-only case hides both, and any other case renders
   * the whole block list as text. An empty list hides both views.
   */
  open fun bindStructuredDescription(
    viewBinding: PollItemBinding,
    contentId: String,
    structuredDescription: List<BlockModel>,
    leadType: MVTModel,
  ) {
    if (structuredDescription.isNotEmpty()) {
      bindTeaser(viewBinding, leadType)

      val description = structuredDescription.first()
      if (description is PollModel) {
        bindPoll(viewBinding, description, contentId)

        viewBinding.pollGroup.visibility = View.VISIBLE
        viewBinding.ellipsizeText.visibility = View.GONE
      } else {
        // Title-only
        if (leadType.leadType == LeadType.NONE && isTitleLeadOnly(leadType)) {
          viewBinding.ellipsizeText.visibility = View.GONE
          viewBinding.pollGroup.visibility = View.GONE
        } else {
          viewBinding.ellipsizeText.bindDescription(structuredDescription, leadType)

          viewBinding.pollGroup.visibility = View.GONE
          viewBinding.ellipsizeText.visibility = View.VISIBLE
        }
      }
    } else {
      viewBinding.ellipsizeText.visibility = View.GONE
      viewBinding.pollGroup.visibility = View.GONE
    }
  }

  /**
   * leadType controls how much lead text is shown, and isComment controls whether the comment
   * snippet may appear.
   */
  data class MVTModel(
    val leadType: LeadType = LeadType.FULL,
    val isComment: Boolean = false,
  )

  /**
   * FULL shows unlimited lines, SHORT shows 3 lines with read-more, and NONE hides the lead when a
   * title exists.
   */
  enum class LeadType {
    FULL,
    SHORT,
    NONE,
  }
}
