/*
 * Delegating adapter for the match statistics list. Delegates are tried in the order they are
 * added, and items that no delegate claims go to the fallback delegate. updateItems replaces the
 * list contents in place and lets DiffUtil send the changes.
 */
package etalon.sports.ru.match.item.statistic

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.cache.CacheAdapterDelegate
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback

/**
 * Адаптер используется для отображения статистики на экране матча.
 * */
internal class StatisticAdapter(onNotifyListener: (String) -> Unit) : ListDelegationAdapter<List<Any>>() {

    init {
        // Must be a mutable list because updateItems casts items to MutableList before clearing
        // and refilling it.
        items = mutableListOf()

        delegatesManager
            .addDelegate(CacheAdapterDelegate(onNotifyListener))
            .addDelegate(MatchStatisticPossessionAdapterDelegate())
            .addDelegate(StatisticSectionDelegate())
            .addDelegate(StatisticDelegate())
            .setFallbackDelegate(FallbackDelegate())
    }

    fun updateItems(list: List<Any>) {
        // Copy the old contents first, because items is changed in place and would otherwise
        // already match the new list.
        val oldData = items.toList()

        (items as MutableList<Any>).clear()
        (items as MutableList<Any>).addAll(list)

        val newData = items
        // The new list is passed before the old one; detectMoves is false, so reordered items come
        // out as removals plus insertions.
        DiffUtil.calculateDiff(DiffCallback(newData, oldData), false)
            .dispatchUpdatesTo(this)
    }
}
