/*
 * Supplies the list row for GoalsModel items: positions holding that model are claimed here, get a
 * GoalsViewHolder built on the summary goals layout, and are bound by passing the model to it.
 */
package etalon.sports.ru.player.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.LayoutRes
import items.GoalsModel

class GoalsAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return GoalsViewHolder(parent.inflate(LayoutRes.summaryGoals))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is GoalsModel
    }

    /**
     * The casts hold because this runs only for positions claimed by isForViewType.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as GoalsViewHolder).bind(items[position] as GoalsModel)
    }
}
