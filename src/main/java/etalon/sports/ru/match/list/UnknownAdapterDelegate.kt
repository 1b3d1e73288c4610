/*
 * Claims MatchItem entries with UNKNOWN status, creates a CanceledMatchViewHolder2 from the
 * unknown-match layout and binds the item to it, with no click or betting callbacks.
 */
package etalon.sports.ru.match.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import matches.MatchItem
import status.MatchStatus

class UnknownAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MatchItem && (items[position] as MatchItem).status == MatchStatus.UNKNOWN

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CanceledMatchViewHolder2(view = parent.inflate(LayoutIds.item_match_list_unknown))

    /**
     * Payloads are ignored, so every bind is a full rebind.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as CanceledMatchViewHolder2).bind(items[position] as MatchItem)
    }
}
