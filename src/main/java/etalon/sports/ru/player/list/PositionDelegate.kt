/*
 * Adapter delegate that claims PositionGroupItem entries and shows each one with a
 * PositionViewHolder from the squad position layout. It passes the player click callback through,
 * so clicks in a group's nested player list reach the outer listener.
 */
package etalon.sports.ru.player.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.LayoutRes
import app.career.CareerData
import model.PositionGroupItem

class PositionDelegate(private val clickListener: (CareerData) -> Unit) :
    AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PositionViewHolder(
            parent.inflate(LayoutRes.itemSquadPosition), clickListener
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PositionGroupItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The casts rely on the delegate manager calling this only for holders and positions that
        // this delegate claimed.
        val viewHolder = holder as PositionViewHolder
        val item = items[position] as PositionGroupItem
        viewHolder.bind(item)
    }
}
