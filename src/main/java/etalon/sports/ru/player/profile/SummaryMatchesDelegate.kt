/*
 * Renders CareerTotalsItem rows through a SummaryMatchesViewHolder inflated from
 * item_player_summary_matches. The adapter asks isForViewType for each position and then calls
 * onBindViewHolder with the matching holder.
 */
package etalon.sports.ru.player.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.LayoutRes
import items.CareerTotalsItem

class SummaryMatchesDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SummaryMatchesViewHolder(parent.inflate(LayoutRes.item_player_summary_matches))

    /**
     * Only CareerTotalsItem rows reach this delegate, so the casts in onBindViewHolder hold.
     */
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is CareerTotalsItem

    /**
     * Payloads are ignored, so partial updates redo the whole bind.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as SummaryMatchesViewHolder).bind(items[position] as CareerTotalsItem)
    }
}
