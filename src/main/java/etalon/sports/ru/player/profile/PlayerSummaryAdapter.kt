/*
 * Renders a mixed list of summary rows by handing each item to the first registered delegate that
 * claims it; FallbackDelegate takes any item that none of them claims.
 */
package etalon.sports.ru.player.profile

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback

class PlayerSummaryAdapter : ListDelegationAdapter<List<Any>>() {

    init {
        items = mutableListOf()

        delegatesManager
            .addDelegate(StatsDelegate())
            .addDelegate(SummaryAdapterDelegate())
            .addDelegate(PlayerSummaryCareerDelegate())
            .addDelegate(SummaryMatchesDelegate())
            .addDelegate(GoalsAdapterDelegate())
            .addDelegate(PlayerSeasonStatDelegate())
            .addDelegate(CareerStatsAdapterDelegate())
            .setFallbackDelegate(FallbackDelegate())
    }

    /**
     * Snapshots the current rows, swaps in the new list, then diffs the new rows against the
     * snapshot without move detection and dispatches the changes. The casts hold because init set
     * a mutable list.
     */
    fun updateItems(list: List<Any>) {
        val oldItems = items.toList()

        (items as MutableList<Any>).clear()
        (items as MutableList<Any>).addAll(list)

        val diff = DiffUtil.calculateDiff(DiffCallback(this.items, oldItems), false)
        diff.dispatchUpdatesTo(this)
    }
}
