/*
 * Renders any TimedEntity item with the live-assistant event layout and hands the entity to its
 * holder, which shows only its time.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.events.TimedEntity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds

internal class LiveAssistantEventDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LiveAssistantEventViewHolder(parent.inflate(LayoutIds.liveAssistantEvent))
    }

    /**
     * Accepts every TimedEntity whatever its concrete type, so any other delegate meant for a
     * TimedEntity subtype has to be registered before this one to claim it.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return when (items[position]) {
            is TimedEntity -> true
            else -> false
        }
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val itemModel = items[position] as TimedEntity
        val holder = viewHolder as LiveAssistantEventViewHolder
        holder.bind(itemModel)
    }
}
