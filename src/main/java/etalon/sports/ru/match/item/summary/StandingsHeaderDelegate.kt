/*
 * Supplies the summary list's column header for the standings block. It claims every
 * StandingsHeaderModel item, inflates the SUMMARY_STANDING_TEAM row layout and fills that layout's
 * five text views with fixed captions once, when the holder is created. The captions never depend
 * on the item, so binding does nothing and the holder is a plain HeaderViewHolder around the view.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import etalon.sports.ru.match.R
import etalon.sports.ru.match.databinding.ItemMatchSummaryStandingTeamBinding
import etalon.sports.ru.standing.list.HeaderViewHolder

/** The column header above the summary's standings rows (StandingsHeaderModel), in the rows' own columns. */
class StandingsHeaderDelegate : AdapterDelegate<List<Any>>() {
    /**
     * Matches on type alone, so any StandingsHeaderModel in the list gets this header; position
     * must lie within items.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is StandingsHeaderModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(LayoutIds.SUMMARY_STANDING_TEAM)
        with(ItemMatchSummaryStandingTeamBinding.bind(view)) {
            // The captions are set at creation rather than in onBindViewHolder, so a recycled
            // holder keeps them without being bound again.
            footerText.setText(R.string.summary_standing_place)
            captionText.setText(R.string.summary_standing_team)
            subtitleText.setText(R.string.summary_standing_games)
            titleText.setText(R.string.summary_standing_goals)
            valueText.setText(R.string.summary_standing_points)
        }
        return HeaderViewHolder(view)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The header has no data to bind.
    }
}
