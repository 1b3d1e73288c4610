/*
 * Routes each SeasonStatItem in the shared List<Any> to a PlayerSeasonStatViewHolder built on
 * item_player_summary_stat_matches_list. All other items are left to the adapter's other
 * delegates.
 */
package etalon.sports.ru.player.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.LayoutRes
import items.SeasonStatItem

class PlayerSeasonStatDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayerSeasonStatViewHolder(parent.inflate(LayoutRes.item_player_summary_stat_matches_list))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SeasonStatItem
    }

    /**
     * Payloads are not used, so every bind is a full bind. Both casts are valid only because this
     * delegate's view type is chosen for SeasonStatItem positions.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as PlayerSeasonStatViewHolder).bind(items[position] as SeasonStatItem)
    }
}
