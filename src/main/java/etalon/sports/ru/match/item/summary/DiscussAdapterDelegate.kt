/*
 * Claims list positions holding an AdBannerItem, inflates the discuss summary layout into a
 * DiscussViewHolder wired to the discuss callback, and binds the item to it.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds

class DiscussAdapterDelegate(
    private val discussListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * This check alone decides which positions reach the two methods below, so their casts rely on
     * it.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is AdBannerItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DiscussViewHolder(parent.inflate(LayoutIds.item_match_summary_discuss), discussListener)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as DiscussViewHolder).bind(items[position] as AdBannerItem)
    }
}
