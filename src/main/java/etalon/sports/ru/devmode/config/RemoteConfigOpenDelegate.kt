/*
 * Adapter delegate for RemoteConfigItem positions. It creates RemoteConfigItemViewHolder with the
 * open callback. onBindViewHolder does nothing, so every such row looks the same and the item's
 * fields are never read.
 */
package etalon.sports.ru.devmode.config

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.devmode.R
import etalon.sports.ru.extension.inflate
import model.RemoteConfigItem

class RemoteConfigOpenDelegate(
    private val onOpenLocalRemoteConfigSettings: () -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RemoteConfigItemViewHolder(
            root = parent.inflate(R.layout.item_developer_config),
            onOpenLocalRemoteConfigSettings = onOpenLocalRemoteConfigSettings)
    }

    /**
     * It matches by type only, so several RemoteConfigItem entries would each get an identical
     * row.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is RemoteConfigItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = Unit
}
