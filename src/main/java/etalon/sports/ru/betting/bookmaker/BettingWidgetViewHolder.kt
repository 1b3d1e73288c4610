/*
 * Shows one BettingMatchModel as a carousel card with a two-part title, a logo and a tinted
 * background. Clicks pass the model's link to the listener and to an analytics event.
 */
package etalon.sports.ru.betting.bookmaker

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemBettingWidgetBinding
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.extension.appendSpace
import etalon.sports.ru.extension.applyMediumTypefaceRange
import etalon.sports.ru.extension.loadImage
import model.BettingMatchModel

class BettingWidgetViewHolder(
    view: View,
    onClickBettingListener: (String) -> Unit,
    analyticsEvent: (Map<String, Any>) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemBettingWidgetBinding by viewBinding(ItemBettingWidgetBinding::bind)
    /**
     * Set by bind. Because it is lateinit, a click before the first bind throws.
     */
    private lateinit var model: BettingMatchModel

    /**
     * The listener is set once per holder and reads whichever model was bound last, so a recycled
     * holder reports its current item's link.
     */
    init {
        itemView.setOnClickListener {
            onClickBettingListener(model.link)
            analyticsEvent(AnalyticsEvent.BETTING_CAROUSEL_CLICK.singleParam(model.link))
        }
    }

    fun bind(model: BettingMatchModel) = with(viewBinding) {

        this@BettingWidgetViewHolder.model = model

        // The text and the highlighted text are joined with a space. applyMediumTypefaceRange gets
        // a range that starts at the end of model.text.
        title.text = SpannableStringBuilder().apply {

            append(model.text)
            appendSpace()
            append(model.highlightedText)

            applyMediumTypefaceRange(
                startIndex = model.text.length,
                endIndex = model.text.length + model.highlightedText.length,
            )
        }

        imgLogo.loadImage(model.logo.url)

        // Color.parseColor throws IllegalArgumentException when model.color is not a color string
        // it can parse, such as #RRGGBB.
        DrawableCompat.setTint(container.background, Color.parseColor(model.color))

    }
}
