/*
 * Turns each MyTeamItem in the list into a row inflated from the myTeam layout and bound by
 * MyTeamViewHolder.
 */
package etalon.sports.ru.match.world.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import app.util.MyTeamItem

class MyTeamAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MyTeamViewHolder(parent.inflate(LayoutIds.myTeam))
    }

    /**
     * Claims a position by type alone, so every MyTeamItem gets this row whatever it holds.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MyTeamItem

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as MyTeamViewHolder
        val item = items[position] as MyTeamItem
        viewHolder.bind(item)
    }

}
