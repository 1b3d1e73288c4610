/*
 * Renders MatchItem rows of a List<Any> adapter via PlayerPreviousMatchHolder inflated from
 * item_player_previous_match. The isForViewType type check guarantees that the casts in
 * onBindViewHolder succeed.
 */
package etalon.sports.ru.player.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.LayoutRes
import items.MatchItem

class StatsDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PlayerPreviousMatchHolder(parent.inflate(LayoutRes.item_player_previous_match))

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is MatchItem

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as PlayerPreviousMatchHolder).bind(items[position] as MatchItem)
    }
}
