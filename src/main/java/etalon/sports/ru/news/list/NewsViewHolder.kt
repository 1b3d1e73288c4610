/*
 * Fills a news card in two stages. bind2 in ContentViewHolder handles the content, social and
 * comment sections. This class then adds the date and at most one coloured label. Those three
 * sections are bound from child views looked up by id, so the inflated layout must contain
 * ltNewsContent, ltNewsSocial and ltNewsComment. bindLabel picks the label case, and showLabel
 * paints it on a background sized from a 4 dp radius.
 */
package etalon.sports.ru.news.list

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.binding.ItemCardBinding
import app.ui.binding.GroupedTextBinding
import app.ui.binding.PollItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.CommentSectionType
import etalon.sports.ru.content.BettingRepository
import etalon.sports.ru.content.ContentViewHolder
import etalon.sports.ru.content.StringRes
import etalon.sports.ru.extension.formatDayMonthTimeLocalized
import etalon.sports.ru.news.R
import etalon.sports.ru.news.databinding.ItemNewsListBinding
import app.content.model2.NewsItem
import reaction.ReactionAction
import reaction.UserReaction
import resources.ColorIds

class NewsViewHolder(
    view: View,
    linkListener: (String) -> Unit,
    onClickListener: (NewsItem) -> Unit,
    onPollListener: (String, String, String, String) -> Unit,
    onCommentListener: (ObjectType, String, CommentSectionType) -> Unit,
    reactionListener: (action: ReactionAction, objectType: ObjectType, id: String, value: UserReaction, position: Int) -> Unit,
    onShareListener: (type: String, title: String, url: String) -> Unit,
) : ContentViewHolder(
    view = view,
    contentViewBinding = PollItemBinding.bind(view.findViewById(R.id.ltNewsContent)),
    contentSocialViewBinding = ItemCardBinding.bind(view.findViewById(R.id.ltNewsSocial)),
    newsCommentViewBinding = GroupedTextBinding.bind(view.findViewById(R.id.ltNewsComment)),
    linkListener = linkListener,
    onClickListener = onClickListener as (etalon.sports.ru.content.ContentItem) -> Unit,
    onPollListener = onPollListener,
    onCommentListener = onCommentListener,
    reactionListener = reactionListener,
    onShareListener = onShareListener,
) {
    private val viewBinding by viewBinding(ItemNewsListBinding::bind)
    private var news: NewsItem? = null
    override val objectType = ObjectType.NEWS

    /**
     * bind2 runs first, so the base sections are filled before this class writes the date and
     * label into the same card.
     */
    fun bindNews(news: NewsItem) {
        bind2(news)

        this.news = news
        with(viewBinding.aspectRatio) {

            txtInfo.text = news.date.formatDayMonthTimeLocalized()

            root.context.let {
                bindLabel(it, news)
            }
        }
    }

    private fun bindLabel(context: Context, news: NewsItem) {
        // Only the first matching branch applies. An item that is both in the present and live
        // shows only the present label. The else branch hides a label that a recycled view may
        // still show from an earlier item.
        when {
            news.isInPresent ->
                showLabel(s = context.getString(StringRes.idInPresent))
            // The label is hidden when customLabel is null or empty, even though hasCustomLabel is
            // true.
            news.hasCustomLabel ->
                showLabel(z = news.customLabel.isNullOrEmpty().not(), s = news.customLabel, i = ColorIds.f)
            // A live item with a null or empty liveLink falls through to else and shows no label.
            news.isLive && news.liveLink.isNullOrEmpty().not() ->
                showLabel(s = context.getString(StringRes.idLive), i = ColorIds.a, i2 = BettingRepository.b)
            else -> showLabel(false)
        }
    }

    /**
     * Callers that omit arguments get a visible label with ColorIds.i as the background and
     * BettingRepository.a as the text colour.
     */
    private fun showLabel(
        z: Boolean = true,
        s: String? = null,
        @ColorRes i: Int = ColorIds.i,
        @ColorRes i2: Int = BettingRepository.a,
    ) {
        val radius = this.itemMarginPx

        with(viewBinding.aspectRatio.tvFirstCanvasTitle) {
            isVisible = z
            // After the line above, visibility is VISIBLE exactly when z is true. When z is false,
            // the text and background keep whatever the previous bind set.
            if (visibility == View.VISIBLE) {
                text = s
                background = createRoundedBackground(
                    radius,
                    ContextCompat.getColor(
                        itemView.context,
                        i
                    )
                )
                setTextColor(ContextCompat.getColor(itemView.context, i2))
            }
        }
    }

    // Only the top-right and bottom-right corners are rounded.
    private fun createRoundedBackground(radius: Float, color: Int): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            // Each corner takes an (x, y) radius pair in the order top-left, top-right,
            // bottom-right, bottom-left.
            cornerRadii = floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
        }
    }

    /**
     * Computes 4 dp truncated to whole pixels, once per holder. For example, density 2.75 gives
     * 11.0, which becomes 11f.
     */
    private val itemMarginPx: Float by lazy {
        (4 * itemView.context.resources.displayMetrics.density).toInt().toFloat()
    }
}
