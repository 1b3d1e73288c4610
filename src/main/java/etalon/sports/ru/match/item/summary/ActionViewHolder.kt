/*
 * Shows one summary action as a clickable caption and reports that action to the listener given at
 * construction.
 */
package etalon.sports.ru.match.item.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.databinding.ItemMatchSummaryActionBinding

internal class ActionViewHolder(
    view: View,
    actionListener: (MatchSummaryAction) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemMatchSummaryActionBinding::bind)

    /**
     * Set by bind; the click listener installed in init reads it at click time, so a recycled
     * holder reports the action of its latest item.
     */
    private lateinit var item: MatchSummaryActionModel

    init {
        with(viewBinding) {
            caption.setOnClickListener {
                actionListener(item.action)
            }
        }
    }

    fun bind(item: MatchSummaryActionModel) {
        this.item = item

        with(viewBinding) {
            caption.text = item.title
        }
    }
}
