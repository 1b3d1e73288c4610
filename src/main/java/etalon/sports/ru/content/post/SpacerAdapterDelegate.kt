/*
 * Adapter delegate that shows each Placeholder item as a spacer view in an EmptyViewHolder; the
 * spacer carries no data, so binding does nothing.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate

/**
 * Takes no callbacks because the spacer has no interactions.
 */
class SpacerAdapterDelegate() : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EmptyViewHolder(parent.inflate(LayoutIds.spacer))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is Placeholder
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The spacer has nothing to bind.
    }

}
