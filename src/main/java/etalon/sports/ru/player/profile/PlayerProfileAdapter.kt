package etalon.sports.ru.player.profile

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback

class PlayerProfileAdapter : ListDelegationAdapter<MutableList<Any>>() {

    init {
        items = mutableListOf()
        delegatesManager.addDelegate(PlayerMatchesDelegate())
            .addDelegate(MatchesStatDelegate())
            .setFallbackDelegate(FallbackDelegate())
    }

    fun updateItems(data: List<Any>) {
        // Snapshot taken before items is cleared in place, so the diff can compare old against
        // new.
        val oldItems = items.toList()

        items.clear()
        items.addAll(data)

        DiffUtil
            .calculateDiff(DiffCallback(items, oldItems), false)
            .dispatchUpdatesTo(this)
    }
}
