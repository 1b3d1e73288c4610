/*
 * Renders a custom native ad in the comment list. bind stores the model and fills the button,
 * texts and logo, applying optional color strings. A tap on the call-to-action button passes the
 * stored model to clickListener and then reports a CLICK event through the model's own
 * eventListener.
 */
package etalon.sports.ru.comment.list

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import etalon.sports.ru.ads.AdEventType
import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.extension.loadCircleImage
import databinding.ItemCommentCustomAdBinding

class CustomAdViewHolder(
    view: View,
    private val clickListener: (CustomAdNativeModel) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemCommentCustomAdBinding.bind(viewHolder.itemView)
    }

    /**
     * Converts 8 dp to pixels; at density 2.0 this gives 16 px.
     */
    private val cornerRadius = (COMMENTS_CORNER_RADIUS_DP * view.context.resources.displayMetrics.density).toInt()

    lateinit var model: CustomAdNativeModel

    init {
        viewBinding.ctaButton.setOnClickListener { onAdClicked() }
    }

    private fun onAdClicked() {
        clickListener.invoke(model)
        model.eventListener.invoke(AdEventType.CLICK)
    }

    fun bind(item: CustomAdNativeModel) {
        model = item
        with(viewBinding) {
            ctaButton.text = item.ctaText

            item.buttonTextColor?.let {
                // Only non-empty strings are parsed, so a null or empty value leaves the layout's
                // default text color.
                if (it.isNotEmpty()) ctaButton.setTextColor(Color.parseColor(it))
            }

            mainTextView.text = item.mainText
            titleView.text = item.title

            item.buttonColor?.let {
                if (it.isNotEmpty()) {
                    // A fresh GradientDrawable with the converted radius replaces the background,
                    // applying the color while keeping the corners rounded.
                    val gd = GradientDrawable()
                    gd.setColor(Color.parseColor(it))
                    gd.cornerRadius = cornerRadius.toFloat()
                    ctaButton.background = gd
                }
            }
            imgAvatar.loadCircleImage(item.logo)
        }
    }

    companion object {
        private const val COMMENTS_CORNER_RADIUS_DP = 8
    }

}
