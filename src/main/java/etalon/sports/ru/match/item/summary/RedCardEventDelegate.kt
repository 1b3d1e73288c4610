/*
 * Adapter delegate that claims positions holding a RedCardEventModel. It inflates the summary
 * event layout into a RedCardEventHolder and binds that model. Payloads are ignored, so each
 * update rebinds the full row.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds

class RedCardEventDelegate
    :
    AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup) =
        RedCardEventHolder(
            parent.inflate(
                LayoutIds.itemMatchSummaryEvent
            )
        )

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is RedCardEventModel

    override fun onBindViewHolder(
        items: List<Any>, position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as RedCardEventHolder).bind(items[position] as RedCardEventModel)
}
