/*
 * Adapter delegate that claims any item that is an Event, inflates the other-event layout into a
 * LiveOtherEventHolder and binds the item through bindEntity. Because the match is a plain type
 * check, any Event subtype at that position is also handled here.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import app.match.events.Event

class SummaryItemDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is Event
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LiveOtherEventHolder(parent.inflate(LayoutIds.itemOtherEvent))

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as LiveOtherEventHolder).bindEntity(items[position] as Event)
    }
}
