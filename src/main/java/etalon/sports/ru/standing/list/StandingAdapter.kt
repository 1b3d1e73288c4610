/*
 * Feeds the standings list with team lines, header markers and cache notices, each drawn by the
 * first registered delegate that accepts it. The items stay one ArrayList edited in place, so each
 * update method sends its own change notification.
 */
package etalon.sports.ru.standing.list

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.cache.CacheAdapterDelegate
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback
import etalon.sports.ru.standing.model.TeamStandingLineModel

class StandingAdapter(
    team: String,
    clickListener: (TeamStandingLineModel) -> Unit,
    onNotifyListener: (String) -> Unit
) : ListDelegationAdapter<List<Any>>() {

    init {
        items = ArrayList()
        // The team delegate must come before the line delegate: both accept any
        // TeamStandingLineModel, and only the row whose team id equals team should get the team
        // layout.
        delegatesManager.addDelegate(TeamDelegate(team, clickListener))
            .addDelegate(TeamLineDelegate(clickListener))
            .addDelegate(HeaderDelegate())
            .addDelegate(CacheAdapterDelegate(onNotifyListener))
            .setFallbackDelegate(FallbackDelegate())
    }

    fun updateItems(list: List<Any>) {
        // The snapshot is taken first because the clear below empties the list the diff compares
        // against.
        val previousItems: List<Any> = items.toList()
        (this@StandingAdapter.items as MutableList<Any>).clear()
        (this@StandingAdapter.items as MutableList<Any>).addAll(list)
        val diffResult = DiffUtil.calculateDiff(DiffCallback(this@StandingAdapter.items, previousItems), false)
        diffResult.dispatchUpdatesTo(this@StandingAdapter)
    }

    fun addItem(model: HeaderItem) {
        (this@StandingAdapter.items as MutableList<Any>).add(model)
        // The new item's index, read after the add.
        notifyItemInserted(items.lastIndex)
    }

    fun clearItems() {
        // The size is read before clearing, so with 20 rows this removes positions 0 to 19.
        val previousSize = items.size
        (items as MutableList<Any>).clear()
        notifyItemRangeRemoved(0, previousSize)
    }

}
