/*
 * Adapter for the standings list that routes each item to a delegate by its type; any item that no
 * delegate claims is drawn by the fallback delegate.
 */
package etalon.sports.ru.standing.tournament.home

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.cache.CacheAdapterDelegate
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback
import etalon.sports.ru.standing.list.HeaderDelegate

class StandingAdapter(homeTournamentId: String?, onNotifyListener:
(String) -> Unit) : ListDelegationAdapter<List<Any>>() {

    init {
        items = arrayListOf()
        delegatesManager
            .addDelegate(TeamStandingDelegate(homeTournamentId))
            .addDelegate(HeaderDelegate())
            .addDelegate(CacheAdapterDelegate(onNotifyListener))
            .setFallbackDelegate(FallbackDelegate())
    }

    /**
     * The old items are copied before the shared list is cleared and refilled in place, because
     * the diff needs both versions. This relies on items still being the mutable list set in init,
     * and moves are not detected.
     */
    fun updateItems(collection: List<Any>) {
        val oldItems = items.toList()
        (items as MutableList<Any>).clear()
        (items as MutableList<Any>).addAll(collection)
        val diff = DiffUtil.calculateDiff(DiffCallback(items, oldItems), false)
        diff.dispatchUpdatesTo(this)
    }
}
