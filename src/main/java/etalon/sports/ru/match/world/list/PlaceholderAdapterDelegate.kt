/*
 * Shows a fixed placeholder row for every ClassEqualityObject in the list. onBindViewHolder leaves
 * the inflated view as it is, so every such row looks the same.
 */
package etalon.sports.ru.match.world.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import app.util.ClassEqualityObject

class PlaceholderAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlaceholderViewHolder(parent.inflate(LayoutIds.placeholder))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is ClassEqualityObject

    /**
     * Empty, so a recycled placeholder row keeps its inflated look.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
    }

}
