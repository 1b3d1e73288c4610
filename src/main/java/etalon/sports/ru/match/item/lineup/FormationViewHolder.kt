/*
 * Shows a team name under its formation string, with the dashes spaced out for display.
 */
package etalon.sports.ru.match.item.lineup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding2.FrameTextBinding as ItemMatchFormationBinding

class FormationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        private const val SEPARATOR = "-"
        private const val SEPARATOR_WITH_SPACE = " " + SEPARATOR + " "
    }

    private val viewBinding: ItemMatchFormationBinding by viewBinding(ItemMatchFormationBinding::bind)

    fun bind(model: MatchFormationModel) {
        viewBinding.apply {
            textBottom.text = model.team
            // Every hyphen is replaced, so "4-3-3" becomes "4 - 3 - 3"; a formation without
            // hyphens is shown unchanged.
            textTop.text = model.formation.replace(SEPARATOR, SEPARATOR_WITH_SPACE)
        }
    }
}
