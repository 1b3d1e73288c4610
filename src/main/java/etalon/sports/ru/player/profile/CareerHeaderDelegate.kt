/*
 * Renders StatGoalsAssistsItem rows of a List<Any> adapter by inflating item_player_summary_goals
 * into a PlayerSummaryGoalsHolder. isForViewType claims a position only when its item has that
 * type, so the holder and item casts in onBindViewHolder cannot fail for rows routed here.
 */
package etalon.sports.ru.player.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.LayoutRes
import items.StatGoalsAssistsItem

class CareerHeaderDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PlayerSummaryGoalsHolder(parent.inflate(LayoutRes.item_player_summary_goals))

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is StatGoalsAssistsItem

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as PlayerSummaryGoalsHolder).bind(items[position] as StatGoalsAssistsItem)
    }
}
