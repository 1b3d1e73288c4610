/*
 * Plugs the important-statistic rows into a delegate-based list adapter. The adapter asks
 * isForViewType which delegate owns each position, then uses this one to inflate and bind rows
 * whose item is a MatchStatisticImportantModel.
 */
package etalon.sports.ru.match.item.statistic

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R

class StatisticDelegate2 : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MatchStatisticImportantViewHolder(parent.inflate(R.layout.item_match_statistic_important))

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MatchStatisticImportantModel
    }

    /**
     * The casts hold because the adapter only routes positions that passed isForViewType here;
     * payloads are ignored, so every bind redraws the whole row.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as MatchStatisticImportantViewHolder).bind(items[position] as MatchStatisticImportantModel)
    }

}
