/*
 * Holds the player career list as a List<Any> and chooses a row type for each item through the
 * registered delegates. Items that no delegate claims go to FallbackDelegate. submitItems refills
 * the list in place and dispatches a DiffUtil result.
 */
package etalon.sports.ru.player.profile

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback

class PlayerCareerAdapter : ListDelegationAdapter<List<Any>>() {

    init {
        items = mutableListOf()
        with(delegatesManager) {
            addDelegate(SeasonDelegate())
            addDelegate(TeamDelegate())
            addDelegate(SeasonTournamentAdapterDelegate())
            addDelegate(InfoDelegate())
            setFallbackDelegate(FallbackDelegate())
        }
    }

    fun submitItems(newItems: List<Any>) {
        // The snapshot must be taken before clearing, because items is the same list object that
        // gets refilled. The casts below only hold while items stays the mutable list set in init.
        val oldItems = items.toList()
        (items as MutableList<Any>).clear()
        (items as MutableList<Any>).addAll(newItems)
        DiffCallback(items, oldItems).let { diff ->
            DiffUtil.calculateDiff(diff, false).dispatchUpdatesTo(this)
        }
    }
}
