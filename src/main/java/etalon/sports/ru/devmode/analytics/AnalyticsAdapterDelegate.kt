/*
 * Adapter delegate that claims list positions holding an AnalyticsItem and builds an
 * AnalyticsViewHolder for them, passing on the restart callback and the preferences so the holder
 * can set itself up at creation.
 */
package etalon.sports.ru.devmode.analytics

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.devmode.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.preference.Preferences

class AnalyticsAdapterDelegate(
    private val onAppRestart: () -> Unit,
    private val mainPreferences: Preferences
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = AnalyticsViewHolder(
        parent.inflate(R.layout.item_developer_analytics),
        onAppRestart,
        mainPreferences
    )

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is AnalyticsItem

    /**
     * Binding does nothing because the holder fills its views once, in its own init block.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = Unit
}
