/*
 * Shows one summary-list row whose whole area is a tap target for the discuss callback; binding
 * only puts the row's background drawable at a fixed level.
 */
package etalon.sports.ru.match.item.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.databinding.ItemMatchSummaryDiscussBinding

class DiscussViewHolder(
    view: View,
    discussListener: () -> Unit
) : RecyclerView.ViewHolder(view) {


    init {
        // The listener is set once per holder, so it stays in place when the holder is recycled
        // and bound again.
        itemView.setOnClickListener { discussListener() }
    }


    fun bind(model: AdBannerItem) {
        // уровень drawable фона, диапазон 0..10000
        viewBinding.frame.background.level = 5000
    }

    private val viewBinding by viewBinding(ItemMatchSummaryDiscussBinding::bind)

    companion object
}
