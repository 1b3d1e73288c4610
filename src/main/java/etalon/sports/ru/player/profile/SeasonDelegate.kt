/*
 * Renders SeasonDateModel rows through a SeasonDateViewHolder inflated from
 * item_player_season_date. It plugs into a delegation adapter that offers it each position of a
 * List<Any>.
 */
package etalon.sports.ru.player.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.LayoutRes
import items.SeasonDateModel

class SeasonDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SeasonDateViewHolder(parent.inflate(LayoutRes.item_player_season_date))

    /**
     * Only SeasonDateModel rows reach this delegate, so the casts in onBindViewHolder hold.
     */
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is SeasonDateModel

    /**
     * The item is passed straight to the holder, and payloads are ignored, so every rebind is a
     * full bind.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as SeasonDateViewHolder).bind(items[position] as SeasonDateModel)
    }
}
