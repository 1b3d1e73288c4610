/*
 * Adapter delegate for positions holding a RedCardTeaserItem: it inflates the summary description
 * layout into a DescriptionHolder and binds the item's text into it.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds

class DescriptionAdapterDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DescriptionHolder(parent.inflate(LayoutIds.SUMMARY_DESCRIPTION))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is RedCardTeaserItem
    }

    /**
     * The casts rely on the adapter calling this method only for positions that isForViewType
     * claimed, and with a holder that onCreateViewHolder of this delegate made.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val descriptionHolder = holder as DescriptionHolder
        descriptionHolder.bindModel(items[position] as RedCardTeaserItem)
    }
}
