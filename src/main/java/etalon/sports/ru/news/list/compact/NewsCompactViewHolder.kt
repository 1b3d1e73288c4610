/*
 * Renders one NewsItem as a compact row. bind stores the item, fills in the title, comment count
 * and date, then shows or hides the image and a single badge. Click listeners are attached once in
 * init and read the stored item only when fired, so bind must run before any click. The badge
 * background and image corners are rounded with pixel sizes derived from the screen density.
 */
package etalon.sports.ru.news.list.compact

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.content.model2.NewsItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.CommentSectionType
import etalon.sports.ru.content.ContentColorIds
import etalon.sports.ru.content.ContentStringIds
import etalon.sports.ru.content.StringRes
import etalon.sports.ru.content.model.PhotoModel
import etalon.sports.ru.extension.formatDayMonthTimeLocalized
import etalon.sports.ru.extension.setViewHeight
import etalon.sports.ru.other.ScreenUtils
import etalon.sports.ru.news.databinding.ItemNewsCompactListBinding
import resources.ColorIds
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

internal class NewsCompactViewHolder(
    view: View,
    private val onClickListener: (NewsItem) -> Unit,
    private val onCommentListener: (type: ObjectType, matchId: String, section: CommentSectionType) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(ItemNewsCompactListBinding::bind)

    // Radius is rounded down to whole pixels
    private val cornerRadius: Float by lazy { (4 * itemView.context.resources.displayMetrics.density).toInt().toFloat() }

    /**
     * The image corner radius is 8dp truncated to whole pixels and is built once per holder; for
     * example, density 2.75 gives 22 px.
     */
    private val requestOptions = RequestOptions()
        .transform(RoundedCorners((8 * itemView.context.resources.displayMetrics.density).toInt()))

    val objectType = ObjectType.NEWS

    /**
     * Set by bind. A click handled before the first bind would throw, because this lateinit field
     * is still unset.
     */
    private lateinit var news: NewsItem

    /**
     * Listeners are set once for the holder's lifetime and pick up whichever item was bound last.
     */
    init {
        binding.root.setOnClickListener { handleClick(onClickListener) }
        binding.txtComments.setOnClickListener { handleCommentClick(onCommentListener) }
    }

    private fun createRoundedDrawable(radius: Float, color: Int): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        // Radii come in pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // right-hand corners are rounded. With density 2.75 the radius is 11 px.
        cornerRadii = floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
    }

    private fun showBadge(
        isVisible: Boolean = true,
        text: String? = null,
        backgroundColor: Int = ColorIds.defaultBadgeBackground,
        textColor: Int = ContentColorIds.defaultBadgeText
    ) = with(binding.txtBadge) {
        this.isVisible = isVisible
        // Text and colours are applied only when the badge is shown, so a hidden badge keeps
        // whatever it held before.
        if (this.isVisible) {
            this.text = text
            background = createRoundedDrawable(cornerRadius, ContextCompat.getColor(itemView.context, backgroundColor))
            setTextColor(ContextCompat.getColor(itemView.context, textColor))
        }
    }

    private fun bindBadges(context: Context) {
        // Branches are checked in order, so a restricted item shows the first badge even if it
        // also has a label or tag, and at most one badge appears.
        when {
            news.isRestricted -> showBadge(text = context.getString(StringRes.badgeFirst))
            // If hasLabel is set but labelText is empty, the badge is hidden and the tag branch is
            // not tried.
            news.hasLabel -> showBadge(
                isVisible = news.labelText.isNullOrEmpty().not(),
                text = news.labelText,
                backgroundColor = ColorIds.labelBadgeBackground
            )
            news.hasTag && news.tagText.isNullOrEmpty().not() -> showBadge(
                text = context.getString(StringRes.badgeSecond),
                backgroundColor = ColorIds.tagBadgeBackground,
                textColor = ContentColorIds.tagBadgeText
            )
            else -> showBadge(isVisible = false)
        }
    }

    private fun bindImage(view: ImageView, photo: PhotoModel?) {
        // A null photo or a null or empty url hides the view. Otherwise the url is non-empty, so
        // photo is non-null and the assertions below hold.
        if (photo?.url.isNullOrEmpty().not()) {
            view.apply {
                // The height is set from scaleToScreenWidth, using the layout's margins and the
                // photo's width and height, before loading starts, so the row is sized before the
                // image arrives.
                setViewHeight(
                    ScreenUtils.scaleToScreenWidth(
                        layoutParams as ViewGroup.MarginLayoutParams,
                        photo!!.width,
                        photo.height
                    )
                )
                isVisible = true
            }
            loadImage(view, photo!!)
        } else {
            view.isVisible = false
        }
    }

    private fun loadImage(view: ImageView, photo: PhotoModel) {
        Glide.with(view)
            .load(photo.url)
            .apply(requestOptions)
            .into(view)
    }

    fun bind(news: NewsItem) {
        this.news = news
        binding.txtTitle.text = news.title

        // Zero comments uses a dedicated string. Any other count goes through the plural resource,
        // with the count as both the quantity and the format argument.
        binding.txtComments.text =
            if (news.commentCount == 0) binding.root.context.getString(StringRes.commentsEmpty) else binding.root.context.resources.getQuantityString(
                ContentStringIds.contentTitleStringId,
                news.commentCount,
                news.commentCount
            )
        binding.txtDate.text = news.publishedTime.formatDayMonthTimeLocalized()

        bindImage(binding.imgNews, news.photo)
        bindBadges(binding.root.context)
    }

    private fun handleClick(listener: (NewsItem) -> Unit) {
        listener.invoke(news)
    }

    private fun handleCommentClick(listener: (type: ObjectType, matchId: String, section: CommentSectionType) -> Unit) {
        // The news id is passed in the matchId slot, and the section is always ICON.
        listener.invoke(objectType, news.id, CommentSectionType.ICON)
    }
}
