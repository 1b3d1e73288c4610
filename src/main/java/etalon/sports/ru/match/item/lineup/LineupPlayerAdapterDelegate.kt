/*
 * Routes items that are MatchFormationItemModel to FormationItemViewHolder rows built from the
 * formation item layout, handing each new holder the player click callback this delegate was
 * constructed with.
 */
package etalon.sports.ru.match.item.lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflateView
import etalon.sports.ru.match.MatchLayoutIds
import lineup.LineupPlayer

class LineupPlayerAdapterDelegate(
    private val onClickPlayer: (LineupPlayer?) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is MatchFormationItemModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FormationItemViewHolder(parent.inflateView(MatchLayoutIds.itemMatchFormationItem), onClickPlayer)

    /**
     * The casts rely on the adapter binding here only positions this delegate claimed in
     * isForViewType.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as FormationItemViewHolder).bind(items[position] as MatchFormationItemModel)
    }
}
