/*
 * Lets an adapter-delegates list show ResetItem entries. It claims their positions and creates a
 * ResetViewHolder from the layout named in DevModeConstants; that holder wires its own click.
 */
package etalon.sports.ru.devmode.reset

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.devmode.DevModeConstants
import etalon.sports.ru.extension.inflate

class ResetAdapterDelegate : AdapterDelegate<List<Any>>() {
    /**
     * Matches by runtime type only, so any ResetItem instance at a position picks this delegate.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is ResetItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ResetViewHolder(parent.inflate(DevModeConstants.RESET_ITEM_LAYOUT))

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Not implemented
    }
}
