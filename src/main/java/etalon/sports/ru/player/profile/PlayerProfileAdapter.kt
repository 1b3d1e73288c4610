/*
 * Backs the profile list with adapter delegates for match and match-stat rows and a fallback for
 * any other item type. updateItems replaces the whole list and lets DiffUtil turn the change into
 * granular notifications.
 */
package etalon.sports.ru.player.profile

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback

class PlayerProfileAdapter : ListDelegationAdapter<List<Any>>() {

    /**
     * The items list must be mutable, because updateItems casts it and changes it in place.
     */
    init {
        items = mutableListOf()
        delegatesManager.addDelegate(PlayerMatchesDelegate())
            .addDelegate(MatchesStatDelegate())
            .setFallbackDelegate(FallbackDelegate())
    }

    fun updateItems(data: List<Any>) {
        // Copying the list first keeps the old contents for the diff after the live list is
        // cleared.
        val oldItems = items.toList()

        (items as MutableList<Any>).clear()
        (items as MutableList<Any>).addAll(data)

        // The false argument turns off move detection, so reordered items show up as removals and
        // insertions.
        DiffUtil
            .calculateDiff(DiffCallback(items, oldItems), false)
            .dispatchUpdatesTo(this)
    }
}
