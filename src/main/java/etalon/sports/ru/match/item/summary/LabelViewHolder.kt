/*
 * Binds a HeaderItem by copying its title into the label's text view; it sets no listener, so the
 * label does not react to clicks.
 */
package etalon.sports.ru.match.item.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.databinding.ItemMatchSummaryLabelBinding

class LabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemMatchSummaryLabelBinding::bind)

    fun bind(item: HeaderItem) {
        with(viewBinding) {
            text.text = item.title
        }
    }
}
