/*
 * Adapter delegate for the description row. Positions holding a NewsDescriptionModel get a
 * DescriptionViewHolder inflated from LayoutIds.DESCRIPTION, which receives browseListener for
 * links in the text, and each bind passes the model at that position to it.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate

class DescriptionDelegate (
    private val browseListener: (String) -> Unit
): AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DescriptionViewHolder(parent.inflate(LayoutIds.DESCRIPTION, false), browseListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is NewsDescriptionModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as DescriptionViewHolder).bind(items[position] as NewsDescriptionModel)
    }
}
