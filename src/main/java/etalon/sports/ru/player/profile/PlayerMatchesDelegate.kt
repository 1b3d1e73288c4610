/*
 * Adapter delegate that claims every MatchItem in a List<Any> adapter, inflates
 * item_player_matches for it and leaves binding to PlayerMatchViewHolder.
 */
package etalon.sports.ru.player.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.LayoutRes
import items.MatchItem

class PlayerMatchesDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayerMatchViewHolder(parent.inflate(LayoutRes.item_player_matches))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MatchItem
    }

    /**
     * Payloads are ignored, so every bind redraws the whole row. The casts rely on isForViewType
     * having matched this position and on onCreateViewHolder having built the holder.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as PlayerMatchViewHolder).bind(items[position] as MatchItem)
    }
}
