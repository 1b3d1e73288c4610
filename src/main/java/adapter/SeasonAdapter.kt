/*
 * Feeds a spinner with season names: updateSeasons replaces the held list and asks the spinner to
 * redraw, and each row shows its season's name in the given layout, whose root must be a TextView.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.statistic.model.StatisticTeamSeasonModel

/** The tournament screen's season spinner: one row a season name, in the given row layout. */
class SeasonAdapter(@LayoutRes private val layout: Int) : BaseAdapter() {

    private val seasons = mutableListOf<StatisticTeamSeasonModel>()

    fun updateSeasons(list: List<StatisticTeamSeasonModel>) {
        seasons.clear()
        seasons.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = seasons.size

    override fun getItem(position: Int): StatisticTeamSeasonModel = seasons[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Reuses convertView when the spinner offers one; a row layout whose root isn't a TextView
     * fails here with ClassCastException.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (convertView ?: LayoutInflater.from(parent.context).inflate(layout, parent, false)).apply {
            (this as TextView).text = seasons[position].name
        }
}
