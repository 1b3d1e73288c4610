/*
 * Renders PreviousStatModel rows of a List<Any> adapter through a MatchesStatViewHolder built from
 * item_player_matches_stat. isForViewType matching only that type is what keeps both casts in
 * onBindViewHolder from throwing ClassCastException.
 */
package etalon.sports.ru.player.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.LayoutRes
import items.PreviousStatModel

class MatchesStatDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MatchesStatViewHolder(parent.inflate(LayoutRes.item_player_matches_stat))

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is PreviousStatModel

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as MatchesStatViewHolder).bind(items[position] as PreviousStatModel)
    }
}
