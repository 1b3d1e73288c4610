/*
 * Holds the tour match list and sends each item to a view type. Status-specific delegates are
 * registered in order, and FallbackDelegate takes any item that none of them accepts. updateItems
 * swaps the contents in place, then dispatches a DiffUtil result so that RecyclerView animates
 * only the rows that changed.
 */
package etalon.sports.ru.match.item.tour

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback

class MatchListAdapter(onClickMatchListener: (String) -> Unit) :
    ListDelegationAdapter<List<Any>>() {

    init {
        // The list must be mutable, because updateItems casts it to MutableList and edits it in
        // place.
        items = arrayListOf()
        // AdapterDelegatesManager asks delegates in the order they were added and uses the first
        // one that accepts the item.
        delegatesManager.apply {
            addDelegate(ResultMatchDelegate(onClickMatchListener))
            addDelegate(LiveMatchAdapterDelegate(onClickMatchListener))
            addDelegate(PostponedMatchAdapterDelegate(onClickMatchListener))
            addDelegate(CancelledMatchDelegate(onClickMatchListener))
            addDelegate(FutureMatchAdapterDelegate(onClickMatchListener))
            addDelegate(CancelledMatchDelegate2(onClickMatchListener))
            setFallbackDelegate(FallbackDelegate())
        }
    }

    fun updateItems(list: List<Any>) {
        // toList makes a snapshot before clearing; without it oldList would share the cleared
        // list, and the diff would see no old rows.
        val oldList = items.toList()
        (items as MutableList<Any>).clear()
        (items as MutableList<Any>).addAll(list)
        // detectMoves is false, so a reordered item is dispatched as a removal plus an insertion
        // rather than as a move.
        DiffUtil.calculateDiff(DiffCallback(items, oldList), false).dispatchUpdatesTo(this)
    }

}
