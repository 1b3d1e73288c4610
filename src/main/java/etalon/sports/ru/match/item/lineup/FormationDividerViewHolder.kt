/*
 * Styles a lineup divider row from one flag: substitution dividers get equal top and bottom
 * padding on a colored background, others get top padding only on white.
 */
package etalon.sports.ru.match.item.lineup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding2.FrameContainerBinding as ItemMatchFormationDividerBinding
import etalon.sports.ru.extension.getDimensionPixel
import etalon.sports.ru.match.MatchColorIds
import etalon.sports.ru.match.MatchDimenIds

class FormationDividerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchFormationDividerBinding by viewBinding(ItemMatchFormationDividerBinding::bind)

    /**
     * Resolved once per holder.
     */
    private val dividerPadding = view.getDimensionPixel(MatchDimenIds.formationDividerPadding)

    fun bind(model: MatchFormationDividerModel) {
        viewBinding.apply {
            // Every property is set on each bind, so a recycled holder keeps nothing from its
            // previous model.
            container.setPadding(0, dividerPadding, 0, if (model.isSubstitution) dividerPadding else 0)
            container.setBackgroundResource(
                if (model.isSubstitution) MatchColorIds.matchColorC else android.R.color.white
            )
        }
    }
}
