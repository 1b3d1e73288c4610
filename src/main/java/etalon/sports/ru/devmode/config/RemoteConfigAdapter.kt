/*
 * Delegation adapter for the debug config list. Positions are handled by
 * DebugConfigSwitchAdapterDelegate or DebugConfigItemAdapterDelegate, and FallbackDelegate covers
 * anything neither claims. updateItems swaps the contents and dispatches a computed diff.
 */
package etalon.sports.ru.devmode.config

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.devmode.config.settings.DebugConfigItemAdapterDelegate
import etalon.sports.ru.devmode.config.settings.DebugConfigSwitchAdapterDelegate
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback
import etalon.sports.ru.preference.Preferences

class RemoteConfigAdapter(
    mainPreferences: Preferences
) : ListDelegationAdapter<List<Any>>() {
    init {
        // The list must be mutable, because updateItems casts items to MutableList and edits it in
        // place.
        items = mutableListOf()
        delegatesManager.let { manager ->
            manager.addDelegate(
                DebugConfigSwitchAdapterDelegate(mainPreferences)
            ).addDelegate(
                DebugConfigItemAdapterDelegate()
            ).setFallbackDelegate(
                FallbackDelegate()
            )
        }
    }

    fun updateItems(newItems: List<Any>) = with(items as MutableList<Any>) {
        // The snapshot is taken before clearing, since the same list object is then refilled.
        // DiffCallback receives the new items first and the old ones second, and move detection is
        // off.
        val oldItems = toList()
        clear()
        addAll(newItems)
        DiffUtil.calculateDiff(
            DiffCallback(items, oldItems),
            false
        ).dispatchUpdatesTo(this@RemoteConfigAdapter)
    }
}
