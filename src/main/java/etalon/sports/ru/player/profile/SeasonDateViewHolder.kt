/*
 * Binds a season footer row, setting its text and hiding the divider on the first row.
 */
package etalon.sports.ru.player.profile

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import app.binding3.PlayerFooterBinding
import items.SeasonDateModel

class SeasonDateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by LazyViewBindingProperty<RecyclerView.ViewHolder, PlayerFooterBinding> { viewHolder ->
        PlayerFooterBinding.bind(viewHolder.itemView)
    }

    fun bind(model: SeasonDateModel) {
        with(viewBinding) {
            // The first row gets no divider, while every later row shows one.
            divider.isVisible = !model.isFirst
            footerText.text = model.season
        }
    }
}
