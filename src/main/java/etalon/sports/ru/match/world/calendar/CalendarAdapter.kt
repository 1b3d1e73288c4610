/*
 * Shows the calendar's dates through one date delegate. The delegate is configured with the anchor
 * position, item width and change listener.
 */
package etalon.sports.ru.match.world.calendar

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.other.DiffCallback
import java.util.Date

class CalendarAdapter(
    itemWidth: Int,
    anchorPosition: Int,
    changeDateListener: (Int) -> Unit
) : ListDelegationAdapter<List<Date>>() {

    init {
        // items must be a mutable list, because updateDates casts it to MutableList.
        items = ArrayList()
        delegatesManager.addDelegate(DateAdapterDelegate(anchorPosition, itemWidth, changeDateListener))
    }

    private fun dispatchDiff(oldItems: List<Any>) {
        DiffUtil.calculateDiff(DiffCallback(items, oldItems), false).dispatchUpdatesTo(this)
    }

    fun updateDates(dateList: ArrayList<Date>) {
        // Copying the list before clearing it keeps the old contents for the diff. DiffUtil runs
        // without move detection and dispatches its changes to this adapter.
        val oldItems = items.toList()
        (items as MutableList<Date>).clear()
        (items as MutableList<Date>).addAll(dateList)
        dispatchDiff(oldItems)
    }
}
