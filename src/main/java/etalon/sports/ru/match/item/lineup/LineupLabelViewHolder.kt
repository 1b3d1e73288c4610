/*
 * View holder for a lineup label row that shows the model's text and picks the background from the
 * substitution flag.
 */
package etalon.sports.ru.match.item.lineup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.MatchColorIds
import app.binding2.SingleTextBinding as ItemMatchSummaryLabelBinding

internal class LineupLabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemMatchSummaryLabelBinding::bind)

    fun bind(model: MatchLineupLabelModel) {
        val binding = viewBinding
        binding.text.setText(model.label)
        // The background is set on every bind, so a recycled holder that last showed a
        // substitution label goes back to white.
        binding.text.setBackgroundResource(
            if (model.isSubstitution) MatchColorIds.matchColorC else android.R.color.white
        )
    }
}
