/*
 * Lets a delegating RecyclerView adapter show SeasonTournamentItem entries. It claims their
 * positions, inflates the season-tournament row into a SeasonTournamentHolder and passes the item
 * to bind.
 */
package etalon.sports.ru.player.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.R
import items.SeasonTournamentItem

internal class SeasonTournamentAdapterDelegate :
    AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SeasonTournamentHolder(parent.inflate(R.layout.item_player_season_tournament))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SeasonTournamentItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Both casts rely on being called only for positions this delegate claimed, with a holder
        // it made. Payloads are ignored.
        val item = items[position] as SeasonTournamentItem
        (holder as SeasonTournamentHolder).bind(item)
    }

}
