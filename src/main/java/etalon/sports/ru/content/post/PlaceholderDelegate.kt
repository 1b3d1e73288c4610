/*
 * Maps UnknownBodyModel items to PlaceholderHolder rows inflated from the placeholder layout, so
 * such items still get a view of their own. Binding passes the item on, and the holder does
 * nothing with it.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate
import app.content.model2.UnknownBodyModel

class PlaceholderDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PlaceholderHolder(parent.inflate(LayoutIds.placeholder))

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is UnknownBodyModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as PlaceholderHolder).bind(items[position] as UnknownBodyModel)
    }
}
