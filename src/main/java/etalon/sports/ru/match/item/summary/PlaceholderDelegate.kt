/*
 * Adapter delegate for SummaryPlaceholder items that inflates the placeholder layout into a
 * PlaceholderViewHolder. Binding does nothing, so every placeholder looks the same whatever the
 * item holds.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds

class PlaceholderDelegate : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is SummaryPlaceholder

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PlaceholderViewHolder(parent.inflate(LayoutIds.itemPlaceholder))

    /**
     * Left empty because the placeholder layout shows no item data.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
    }
}
