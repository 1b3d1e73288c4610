/*
 * Supplies the list row for CareerStatsModel items: it claims positions holding that model,
 * inflates the career stats layout into a PlayerSummaryStatViewHolder and hands the model to that
 * holder's bind.
 */
package etalon.sports.ru.player.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.LayoutRes
import items.CareerStatsModel

class CareerStatsAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayerSummaryStatViewHolder(parent.inflate(LayoutRes.careerStats))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CareerStatsModel
    }

    override
    /**
     * Both casts rely on the adapter calling this only for positions this delegate claimed in
     * isForViewType.
     */
    fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as PlayerSummaryStatViewHolder).bind(items[position] as CareerStatsModel)
    }
}
