/*
 * Fills one statistic row from a MatchStatisticImportantModel. Both counts and the title go into
 * text views. The statsLine gets two colors chosen by isHomeTeam, then both values. The same flag
 * sets header and divider visibility. The binding is resolved from itemView, so bind can run again
 * each time the holder is recycled.
 */
package etalon.sports.ru.match.item.statistic

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import resources.ColorIds
import etalon.sports.ru.match.MatchColorIds
import app.binding2.MatchStatsBinding3 as ItemMatchStatisticImportantBinding

class MatchStatisticImportantViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding { ItemMatchStatisticImportantBinding.bind(it.itemView) }

    fun bind(model: MatchStatisticImportantModel) {
        viewBinding.apply {
            value1.text = model.homeValue.toString()
            value2.text = model.guestValue.toString()
            label1.text = model.title
            // The accent color marks the highlighted side: true gives home accent and guest
            // matchColorB, false swaps them, so a recycled holder always has both colors reset.
            when (model.isHomeTeam) {
                false -> {
                    statsLine.setHomeTeamColor(
                        ContextCompat.getColor(root.context, MatchColorIds.matchColorB)
                    )
                    statsLine.setGuestTeamColor(
                        ContextCompat.getColor(root.context, ColorIds.accentColor)
                    )
                }

                else -> {
                    statsLine.setHomeTeamColor(
                        ContextCompat.getColor(root.context, ColorIds.accentColor)
                    )
                    statsLine.setGuestTeamColor(
                        ContextCompat.getColor(root.context, MatchColorIds.matchColorB)
                    )
                }
            }
            // redraw is called only after both colors and both values have been set for this
            // model.
            statsLine.setValues(model.homeValue, model.guestValue)
            statsLine.redraw()
            setBackgroundsVisibility(header, divider, model.isHomeTeam)
        }
    }

    private fun setBackgroundsVisibility(
        liveIndicator: View,
        stripe: View,
        isHomeTeam: Boolean
    ) {
        // The two views toggle oppositely: with isHomeTeam true the first shows and the second
        // leaves the layout; with false the reverse.
        liveIndicator.isVisible = isHomeTeam
        stripe.isGone = isHomeTeam
    }
}
