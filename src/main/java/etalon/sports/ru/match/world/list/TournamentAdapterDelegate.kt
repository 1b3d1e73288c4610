/*
 * Picks TournamentModel entries out of the mixed list, inflates the tournament layout for them,
 * and binds each one through TournamentViewHolder.
 */
package etalon.sports.ru.match.world.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import etalon.sports.ru.match.model.TournamentModel

class TournamentAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TournamentViewHolder(parent.inflate(LayoutIds.tournament))
    }

    /**
     * This is a type check only. Match entries fall to the other delegates, which test both type
     * and status.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is TournamentModel

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as TournamentViewHolder
        val item = items[position] as TournamentModel
        viewHolder.bind(item)
    }

}
