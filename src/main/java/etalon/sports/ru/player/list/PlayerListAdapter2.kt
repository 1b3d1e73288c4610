/*
 * Mixed-item adapter that sends each item to a delegate by type, and to a fallback delegate when
 * none claims it. updateItems replaces the contents in place and dispatches a DiffUtil result, so
 * only changed rows are notified.
 */
package etalon.sports.ru.player.list

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback
import app.career.CareerData

class PlayerListAdapter2(clickListener: (CareerData) -> Unit) : ListDelegationAdapter<List<Any>>() {

    init {
        // This must be a mutable list because updateItems casts items to MutableList.
        items = mutableListOf()
        delegatesManager
            .addDelegate(PlayerItemDelegate(clickListener))
            .addDelegate(PlayerDelegate(clickListener))
            .setFallbackDelegate(FallbackDelegate())
    }

    fun updateItems(list: List<Any>) {
        // The copy is taken before the list is cleared; otherwise the old and new lists would be
        // the same object.
        val oldList = items.toList()

        (items as MutableList<Any>).clear()
        (items as MutableList<Any>).addAll(list)

        // With move detection off, reordered items appear as removals plus insertions.
        val diff = DiffUtil.calculateDiff(DiffCallback(items, oldList), false)
        diff.dispatchUpdatesTo(this)
    }
}
