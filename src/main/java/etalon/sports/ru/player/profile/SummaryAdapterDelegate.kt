/*
 * Lets a delegating RecyclerView adapter show PreviousStatModel entries. It claims their
 * positions, inflates the previous-stat row into a PreviousStatViewHolder and passes the model to
 * bind.
 */
package etalon.sports.ru.player.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.R
import items.PreviousStatModel

internal class SummaryAdapterDelegate :
    AdapterDelegate<List<Any>>() {


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PreviousStatViewHolder(parent.inflate(R.layout.item_player_previous_stat))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PreviousStatModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Both casts rely on being called only for positions this delegate claimed, with a holder
        // it made. Payloads are ignored.
        val item = items[position] as PreviousStatModel
        (holder as PreviousStatViewHolder).bind(item)
    }

}
