/*
 * Holds a mixed list of countries and other rows and routes each position to the country, progress
 * or fallback delegate; updateItems replaces the contents and lets DiffUtil emit only the changed
 * row notifications.
 */
package etalon.sports.ru.user.ui.location

import androidx.recyclerview.widget.DiffUtil
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback
import etalon.sports.ru.progress.ProgressAdapterDelegate
import etalon.sports.ru.user.model.CountryModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class CountryListAdapter(
    private val countrySelectListener: ((CountryModel) -> Unit)
) : ListDelegationAdapter<MutableList<Any>>() {

    init {
        items = arrayListOf()
        delegatesManager
            .addDelegate(CountryDelegate(countrySelectListener))
            .addDelegate(ProgressAdapterDelegate() as AdapterDelegate<MutableList<Any>>)
            .setFallbackDelegate(FallbackDelegate() as AdapterDelegate<MutableList<Any>>)
    }

    fun updateItems(list: List<Any>) {
        // Snapshot before clearing, since items is mutated in place and the diff needs both
        // versions.
        val oldList = items.toMutableList()
        items.clear()
        items.addAll(list)
        DiffUtil.calculateDiff(DiffCallback(items, oldList), false)
            .dispatchUpdatesTo(this)
    }
}
