/*
 * View holder for a custom native ad shown in the chat list. bind stores the model and fills the
 * CTA text, title, main text and logo, and applies optional text and button colours. A CTA tap
 * passes the ad URL, or an empty string when it is null, to chatCustomAdClick and then reports
 * CLICK to the model's own event listener; the model comes from bind, so bind must precede any
 * tap.
 */
package etalon.sports.ru.chat.presentation.adapter.holder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.ads.AdEventType
import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.chat.databinding.ItemChatCustomAdBinding
import etalon.sports.ru.extension.loadCircleImage

class ChatCustomAdHolder(
    view: View,
    chatCustomAdClick: (String) -> Unit,
) : RecyclerView.ViewHolder(view) {
    private class CustomAdBindingFactory : (RecyclerView.ViewHolder) -> ItemChatCustomAdBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemChatCustomAdBinding {
            return ItemChatCustomAdBinding.bind(viewHolder.itemView)
        }
    }

    lateinit var model: CustomAdNativeModel
    /**
     * 8 dp turned into pixels and truncated, for example density 2.75 gives 22.
     */
    private val cornerRadius =
        (8 * view.context.resources.displayMetrics.density).toInt()

    /**
     * The binding is built from itemView through the factory above.
     */
    private val viewBinding: ItemChatCustomAdBinding by viewBinding(CustomAdBindingFactory())

    init {
        with(viewBinding) {
            ctaButton.setOnClickListener {
                chatCustomAdClick(model.url.orEmpty())
                model.eventListener(AdEventType.CLICK)
            }
        }
    }

    companion object

    fun bind(model: CustomAdNativeModel) {
        this.model = model
        with(viewBinding) {
            ctaButton.text = model.ctaText
            // Applied only when the string is non-null and non-empty; Color.parseColor throws
            // IllegalArgumentException on text it cannot parse, and when skipped the button keeps
            // the colour it already had.
            model.textColor?.takeIf { it.isNotEmpty() }?.let {
                ctaButton.setTextColor(Color.parseColor(it))
            }
            title.text = model.title
            mainText.text = model.mainText
            model.buttonColor?.takeIf { it.isNotEmpty() }?.let { buttonColor ->
                val shape = GradientDrawable()
                shape.setColor(Color.parseColor(buttonColor))
                shape.cornerRadius = cornerRadius.toFloat()
                ctaButton.background = shape
            }
            imgAvatar.loadCircleImage(model.logo)
        }
    }
}
