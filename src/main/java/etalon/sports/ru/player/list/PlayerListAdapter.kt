package etalon.sports.ru.player.list

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.cache.CacheAdapterDelegate
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback
import app.career.CareerData

class PlayerListAdapter(clickListener: (CareerData) -> Unit, onNotifyListener: (String) -> Unit):
    ListDelegationAdapter<MutableList<Any>>() {

    init {
        // Starts empty so the first submitItems diffs against an empty list.
        items = mutableListOf()
        delegatesManager
            .addDelegate(PositionDelegate(clickListener))
            .addDelegate(CacheAdapterDelegate(onNotifyListener))
            .setFallbackDelegate(FallbackDelegate())
    }

    fun submitItems(list: List<Any>) {
        // The current items are copied because the same list is cleared and refilled below; the
        // copy keeps the diff comparing old against new. Moves are not detected.
        val diffCallback = DiffCallback(list, items.toList())
        val diffDispatcher = DiffUtil.calculateDiff(diffCallback, false)
        items.clear()
        items.addAll(list)
        diffDispatcher.dispatchUpdatesTo(this)
    }
}
