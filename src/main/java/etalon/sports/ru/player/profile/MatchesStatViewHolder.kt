/*
 * Fills one stat row from a PreviousStatModel: an icon and title on dateText, the value on
 * scoreText, and a divider above the row.
 */
package etalon.sports.ru.player.profile

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import resources.ColorIds
import app.binding3.PlayerHeaderBinding
import etalon.sports.ru.extension.getStringRes
import items.PreviousStatModel

class MatchesStatViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Binds the row layout to itemView lazily, on the first bind call, and then reuses that
     * binding for every later bind of this holder.
     */
    private val viewBinding by LazyViewBindingProperty<RecyclerView.ViewHolder, PlayerHeaderBinding> { viewHolder ->
        PlayerHeaderBinding.bind(viewHolder.itemView)
    }

    fun bind(model: PreviousStatModel) {
        with(viewBinding) {
            dateText.setCompoundDrawablesRelativeWithIntrinsicBounds(model.iconRes, 0, 0, 0)
            dateText.text = root.getStringRes(model.titleRes)
            // Only strictly positive values get the positive colour. A value of 3 shows
            // stat_positive, while 0 or any negative value falls back to stat_default.
            if (model.value > 0) {
                scoreText.setTextColor(ContextCompat.getColor(root.context, ColorIds.stat_positive))
            } else {
                scoreText.setTextColor(ContextCompat.getColor(root.context, ColorIds.stat_default))
            }
            scoreText.text = model.value.toString()
            // The divider shows on every row except the one flagged as last.
            topDivider.isVisible = !model.isLast
        }
    }
}
