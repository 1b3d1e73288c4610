/*
 * Holds prizes for a single PrizeAdapterDelegate, built in compact or full form. setPrizes
 * replaces the contents and sends DiffUtil changes instead of a full refresh.
 */
package etalon.sports.ru.betting.dailybonus

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import w3.DailyPrize

internal class DailyPrizeAdapter(prizeClickListener: (DailyPrize) -> Unit, compact: Boolean) :
    ListDelegationAdapter<MutableList<DailyPrize>>() {
    init {
        // A mutable list is required, because setPrizes clears and refills it in place.
        items = ArrayList()
        @Suppress("UNCHECKED_CAST")
        delegatesManager.addDelegate(PrizeAdapterDelegate(prizeClickListener, compact) as AdapterDelegate<MutableList<DailyPrize>>)
    }

    internal fun setPrizes(list: List<DailyPrize>) {
        // The snapshot copy must be taken before clearing; otherwise the diff would compare the
        // new list with itself.
        val oldPrizes = items.toList()
        items.clear()
        items.addAll(list)
        // Runs synchronously on the calling thread. Moves are not detected, so a reordered prize
        // shows up as a removal and an insertion.
        DiffUtil.calculateDiff(
            DailyPrizeDiffCallback(items, oldPrizes),
            false
        ).dispatchUpdatesTo(this)
    }
}
