/*
 * Adapter delegate that claims positions holding a HeaderItem. It inflates the summary group
 * layout into a LabelViewHolder and binds that header. No listener is attached, and the casts rely
 * on isForViewType having matched the position first.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds

class MatchSummaryGroupDelegate :
    AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup) =
        LabelViewHolder(
            parent.inflate(
                LayoutIds.itemMatchSummaryGroup
            )
        )

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is HeaderItem

    /**
     * Payloads are ignored; every update rebinds the whole header.
     */
    override fun onBindViewHolder(
        items: List<Any>, position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as LabelViewHolder).bind(
            items[position] as HeaderItem
        )
    }
}
