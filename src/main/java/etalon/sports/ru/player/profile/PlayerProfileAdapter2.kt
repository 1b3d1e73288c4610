/*
 * Adapter for the profile list. Only CareerHeaderDelegate is registered; any other item type is
 * drawn by FallbackDelegate.
 */
package etalon.sports.ru.player.profile

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback

class PlayerProfileAdapter2 : ListDelegationAdapter<List<Any>>() {

    init {
        items = mutableListOf()
        delegatesManager
            .addDelegate(CareerHeaderDelegate())
            .setFallbackDelegate(FallbackDelegate())
    }

    // Replaces the items and dispatches the diff against the previous ones
    fun updateItems(list: List<Any>) {
        // The snapshot must precede the in-place clear, or the diff would compare the new list
        // with itself.
        val oldList = items.toList()
        (items as MutableList<Any>).clear()
        (items as MutableList<Any>).addAll(list)
        DiffUtil.calculateDiff(DiffCallback(items, oldList), false).dispatchUpdatesTo(this)
    }
}
