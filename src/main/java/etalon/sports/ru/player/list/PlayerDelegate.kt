/*
 * Adapter delegate that claims every CareerData item in a mixed list and shows it with a
 * PlayerViewHolder inflated from the squad player layout. The constructor's click callback goes to
 * each holder it creates, so all such rows report to one listener.
 */
package etalon.sports.ru.player.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.LayoutRes
import app.career.CareerData

class PlayerDelegate(private val clickListener: (CareerData) -> Unit) :
    AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayerViewHolder(
            parent.inflate(LayoutRes.itemSquadPlayer),
            clickListener
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CareerData
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The casts rely on this method being called only for positions where isForViewType
        // returned true. Payloads are ignored, so each bind fully rebinds the row.
        val viewHolder = holder as PlayerViewHolder
        val item = items[position] as CareerData
        viewHolder.bind(item)
    }
}
