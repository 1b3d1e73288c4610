/*
 * Adapter delegate for the header row: it claims positions that hold a HeaderItem, inflates the
 * header layout and binds nothing afterwards.
 */
package etalon.sports.ru.standing.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.standing.StandingLayout

class HeaderDelegate : AdapterDelegate<List<Any>>() {
    /**
     * Matches by type only, so every HeaderItem in the list gets this row, however many there are.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is HeaderItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeaderViewHolder(parent.inflate(StandingLayout.itemStandingHeader))
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The header has no data to bind.
    }
}
