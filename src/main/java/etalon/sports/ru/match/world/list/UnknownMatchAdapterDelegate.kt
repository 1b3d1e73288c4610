/*
 * Renders matches whose status is UNKNOWN: only those MatchItem entries are claimed, the
 * unknown-match layout is inflated for them, and UnknownMatchViewHolder binds each one.
 */
package etalon.sports.ru.match.world.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import matches.MatchItem
import status.MatchStatus

class UnknownMatchAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return UnknownMatchViewHolder(parent.inflate(LayoutIds.unknownMatch))
    }

    /**
     * The cancelled delegate tests for CANCELLED, so a MatchItem with any other status is claimed
     * by neither of these two delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MatchItem && (items[position] as MatchItem).status == MatchStatus.UNKNOWN

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as UnknownMatchViewHolder
        val item = items[position] as MatchItem
        viewHolder.bind(item)
    }

}
