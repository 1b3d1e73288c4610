/*
 * Holds a mutable item list for the bookmaker carousel. BettingMatchModel items go to
 * BookmakerDelegate, and other items go to FallbackDelegate.
 */
package etalon.sports.ru.betting.bookmaker

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback

class BookmakerAdapter(
    bookmakerClickListener: (String) -> Unit,
    analyticsEvent: (Map<String, Any>) -> Unit
) : ListDelegationAdapter<MutableList<Any>>() {

    init {
        items = mutableListOf()
        delegatesManager.addDelegate(BookmakerDelegate(bookmakerClickListener, analyticsEvent)).setFallbackDelegate(FallbackDelegate() as com.hannesdorfmann.adapterdelegates4.AdapterDelegate<MutableList<Any>>)
    }

    /**
     * Copies the current items before clearing them, because the list changes in place. DiffUtil
     * compares the new contents with that copy, without move detection, and dispatches only the
     * changes.
     */
    fun updateItems(list: List<Any>) {
        val diff = this.items.toList()
        this.items.clear()
        this.items.addAll(list)
        DiffUtil.calculateDiff(DiffCallback(this.items, diff), false).dispatchUpdatesTo(this)
    }

}
