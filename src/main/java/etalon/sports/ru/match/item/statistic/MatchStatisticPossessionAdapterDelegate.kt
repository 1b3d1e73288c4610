/*
 * Lets an AdapterDelegates list of mixed items render MatchStatisticPossessionModel entries.
 * isForViewType claims positions holding that model, onCreateViewHolder inflates the possession
 * layout into a MatchStatisticPossessionViewHolder, and onBindViewHolder hands the model to it.
 */
package etalon.sports.ru.match.item.statistic

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds

class MatchStatisticPossessionAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchStatisticPossessionViewHolder(parent.inflate(LayoutIds.itemMatchStatisticPossession))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MatchStatisticPossessionModel
    }

    /**
     * Payloads are ignored, so each bind redraws the whole row; both casts hold only because
     * isForViewType matched this position first.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as MatchStatisticPossessionViewHolder).bind(items[position] as MatchStatisticPossessionModel)
    }
}
