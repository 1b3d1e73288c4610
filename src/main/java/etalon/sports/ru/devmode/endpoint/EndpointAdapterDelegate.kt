/*
 * Supplies the RecyclerView row for editing the team endpoint and language in a list of mixed
 * items. It claims positions holding an EndpointItem and builds an EndpointViewHolder, which reads
 * and writes mainPreferences itself and calls the restart callback after saving.
 */
package etalon.sports.ru.devmode.endpoint

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.devmode.DevModeConstants
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.preference.Preferences

class EndpointAdapterDelegate(
    private val onAppRestart: () -> Unit,
    private val mainPreferences: Preferences
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        EndpointViewHolder(
            parent.inflate(DevModeConstants.item_developer_endpoint),
            onAppRestart,
            mainPreferences
        )

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Only the item's type matters, since EndpointItem carries no data.
        return items[position] is EndpointItem
    }

    // The view holder fills its views from preferences when it is created
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = Unit
}
