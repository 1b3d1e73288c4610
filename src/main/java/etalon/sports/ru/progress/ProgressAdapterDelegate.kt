/*
 * Adapter delegate that renders a loading row for each ProgressItem in a list adapter's items.
 */
package etalon.sports.ru.progress

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import resources.Layouts
import etalon.sports.ru.extension.inflate

class ProgressAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ProgressViewHolder(parent.inflate(Layouts.itemProgress))

    /**
     * Matches by type only, so every ProgressItem instance in the list gets this row.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ProgressItem

    /**
     * Nothing to bind: the row is a fixed inflated layout.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) = Unit

}
