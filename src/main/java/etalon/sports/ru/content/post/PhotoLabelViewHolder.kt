/*
 * Renders a photo with an optional coloured label on a background rounded on one side. bind stores
 * the model for the image click listener, loads the image with Glide or hides the view when the
 * url is null or empty, then chooses a label style. bindLabel hides the label when asked to and
 * otherwise sets its text, background and text colour.
 */
package etalon.sports.ru.content.post

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import resources.ColorIds
import etalon.sports.ru.content.StringRes
import etalon.sports.ru.content.TextColorIds
import app.ui.binding.FramedImageTextBinding
import etalon.sports.ru.content.model.PhotoLabelModel

class PhotoLabelViewHolder(
    view: View,
    onClickImgListener: (url: String?) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(FramedImageTextBinding::bind)
    private lateinit var model: PhotoLabelModel
    /**
     * Four density-independent pixels in device pixels, truncated to a whole number; at density
     * 2.75 this is 11f.
     */
    private val cornerRadius by lazy {
        (4 * view.context.resources.displayMetrics.density).toInt().toFloat()
    }

    init {
        binding.imageView.setOnClickListener {
            onClickImgListener(model.photo?.url)
        }
    }

    private fun createBackground(radii: Float, @ColorInt color: Int): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            // Pairs of x and y radii for top-left, top-right, bottom-right and bottom-left, so
            // only the right-hand corners are rounded.
            cornerRadii = floatArrayOf(0f, 0f, radii, radii, radii, radii, 0f, 0f)
        }
    }

    private fun loadImage(imageView: ImageView, url: String) {
        Glide.with(imageView).load(url).into(imageView)
    }

    private fun bindLabel(
        visibility: Boolean = true,
        type: String? = null,
        @ColorRes bgColor: Int = ColorIds.defaultLabelBackground,
        @ColorRes txtColor: Int = TextColorIds.defaultLabelText
    ) {
        with(binding.textView) {
            isVisible = visibility
            // Text and colours are set only when the label is shown; a hidden label keeps its
            // previous styling.
            if (isVisible) {
                text = type
                background = createBackground(cornerRadius, ContextCompat.getColor(itemView.context, bgColor))
                setTextColor(ContextCompat.getColor(itemView.context, txtColor))
            }
        }
    }

    fun bind(model: PhotoLabelModel) {
        this.model = model
        with(binding) {
            val url = model.photo?.url
            if (url.isNullOrEmpty()) {
                imageView.isGone = true
            } else {
                imageView.isVisible = true
                loadImage(imageView, url)
            }
            model.label?.let { label ->
                val context = root.context
                // Checks run in order, so a label flagged both editorial and UGC is shown as
                // editorial.
                when {
                    label.isEditorial -> {
                        bindLabel(type = context.getString(StringRes.editorialLabel))
                    }

                    label.isUGC -> {
                        // A UGC label appears only with a non-empty ugcType and keeps the default
                        // text colour.
                        bindLabel(!label.ugcType.isNullOrEmpty(), label.ugcType, ColorIds.ugcLabelBackground)
                    }

                    label.isSponsored -> {
                        bindLabel(
                            type = context.getString(StringRes.sponsoredLabel),
                            bgColor = ColorIds.sponsoredLabelBackground,
                            txtColor = TextColorIds.sponsoredLabelText
                        )
                    }

                    else -> {
                        bindLabel(false)
                    }

                }
            } ?: bindLabel(false)
        }
    }

    companion object

}
