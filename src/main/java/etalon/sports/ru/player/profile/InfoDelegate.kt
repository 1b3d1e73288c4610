/*
 * Renders CareerTotalItem rows of a List<Any> adapter by inflating item_player_career_total into a
 * PlayerCareerTotalHolder. Because isForViewType accepts only CareerTotalItem, the holder and item
 * casts in onBindViewHolder hold for every row this delegate receives.
 */
package etalon.sports.ru.player.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.LayoutRes
import items.CareerTotalItem

class InfoDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PlayerCareerTotalHolder(parent.inflate(LayoutRes.item_player_career_total))

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is CareerTotalItem

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as PlayerCareerTotalHolder).bind(items[position] as CareerTotalItem)
    }
}
