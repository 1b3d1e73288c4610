/*
 * Claims positions holding a TourMatch, inflates the tour summary layout into a
 * TourSummaryViewHolder and binds the match to it.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tour.TourMatch
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds

class SummaryInfoAdapterDelegate() : AdapterDelegate<List<Any>>() {
    /**
     * The casts in onBindViewHolder depend on this check, and the holder receives no callbacks.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is TourMatch
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TourSummaryViewHolder(parent.inflate(LayoutIds.item_match_summary_tour))
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as TourSummaryViewHolder).bind((items[position] as TourMatch))
    }
}
