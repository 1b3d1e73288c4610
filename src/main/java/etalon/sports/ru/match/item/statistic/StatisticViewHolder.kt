/*
 * Binds one regular statistic row: both numbers and the title, a comparison line whose accent
 * colour marks the side selected by isHomeTeam, and a background chosen by the row's position in
 * the list.
 */
package etalon.sports.ru.match.item.statistic

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding2.MatchStatsCompactBinding as MatchStatsBinding
import etalon.sports.ru.match.R
import resources.ColorIds

class StatisticViewHolder(view: View) : RecyclerView.ViewHolder(view) {


    private val viewBinding by viewBinding(MatchStatsBinding::bind)

    /**
     * Exactly one of the two views is visible: main for home-team rows, side otherwise.
     */
    private fun updateSideVisibility(main: View, side: View, isHomeTeam: Boolean) {
        main.isVisible = isHomeTeam
        side.isVisible = !isHomeTeam
    }

    fun bind(model: MatchStatisticModel) {
        with(viewBinding) {
            value1.text = model.homeValue.toString()
            value2.text = model.guestValue.toString()
            label1.text = model.title
            // The accent colour goes to the guest half when isHomeTeam is false, and to the home
            // half otherwise.
            if (!model.isHomeTeam) {
                statsLine.setHomeTeamColor(ContextCompat.getColor(root.context, R.color.statistic_team_default))
                statsLine.setGuestTeamColor(ContextCompat.getColor(root.context, ColorIds.accent))
            } else {
                statsLine.setHomeTeamColor(ContextCompat.getColor(root.context, ColorIds.accent))
                statsLine.setGuestTeamColor(ContextCompat.getColor(root.context, R.color.statistic_team_default))
            }
            // Colours and values are set before refresh so the redraw uses the new state.
            statsLine.setValues(model.homeValue, model.guestValue)
            statsLine.refresh()
            updateSideVisibility(header, divider, model.isHomeTeam)
            // isFirst takes precedence, so a row flagged both first and last gets the first-row
            // background. Middle rows use the plain item colour.
            val backgroundDrawable = if (model.isFirst) R.drawable.bg_statistic_first else if (model.isLast) R.drawable.bg_statistic_last else R.color.statistic_item_background
            header.setBackgroundResource(backgroundDrawable)
            divider.setBackgroundResource(backgroundDrawable)
        }
    }
}
