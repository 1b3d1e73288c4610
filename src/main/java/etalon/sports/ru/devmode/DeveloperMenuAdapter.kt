/*
 * RecyclerView adapter for the developer menu: the delegates manager picks a delegate for each
 * element, and any element no registered delegate accepts is drawn by the fallback. A new list
 * replaces the contents in place, and a diff against a copy of the old contents drives the row
 * updates.
 */
package etalon.sports.ru.devmode

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.devmode.analytics.AnalyticsAdapterDelegate
import etalon.sports.ru.devmode.chat.ChatRoomAdapterDelegate
import etalon.sports.ru.devmode.config.RemoteConfigOpenDelegate
import etalon.sports.ru.devmode.endpoint.EndpointAdapterDelegate
import etalon.sports.ru.devmode.firebase.FirebaseIdAdapterDelegate
import etalon.sports.ru.devmode.gateway.GatewayAdapterDelegate
import etalon.sports.ru.devmode.reset.ResetAdapterDelegate
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback
import etalon.sports.ru.preference.Preferences

class DeveloperMenuAdapter(
        onAppRestart: () -> Unit,
        onOpenLocalRemoteConfigSettings: () -> Unit,
        onCopyIdToClipboard: (String) -> Unit,
        mainPreferences: Preferences,
) : ListDelegationAdapter<List<Any>>() {

    init {
        // Must be a mutable list, since updateItems clears and refills this same instance.
        this.items = mutableListOf()
        delegatesManager.addDelegate(GatewayAdapterDelegate(onAppRestart, mainPreferences))
        delegatesManager.addDelegate(EndpointAdapterDelegate(onAppRestart, mainPreferences))
        delegatesManager.addDelegate(ResetAdapterDelegate())
        delegatesManager.addDelegate(AnalyticsAdapterDelegate(onAppRestart, mainPreferences))
        delegatesManager.addDelegate(ChatRoomAdapterDelegate(mainPreferences))
        delegatesManager.addDelegate(RemoteConfigOpenDelegate(onOpenLocalRemoteConfigSettings))
        delegatesManager.addDelegate(FirebaseIdAdapterDelegate(onCopyIdToClipboard))
        delegatesManager.setFallbackDelegate(FallbackDelegate())
    }

    fun updateItems(list: List<Any>) {
        // Copied first, because clear empties the very list instance the adapter holds.
        val oldList = items.toList()
        this.items.clear()
        this.items.addAll(list)

        // detectMoves is false, so reordered items are dispatched as removals and inserts.
        DiffUtil.calculateDiff(DiffCallback(this.items, oldList), false).dispatchUpdatesTo(this)
    }
}

// The adapter's list is the mutable list set in init (ListDelegationAdapter holds it as a List).
private fun List<Any>.clear() = (this as MutableList<Any>).clear()
private fun List<Any>.addAll(list: List<Any>) = (this as MutableList<Any>).addAll(list)
