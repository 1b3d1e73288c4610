/*
 * Adapter delegate for key/value config rows. It claims positions holding a DebugConfigItemModel,
 * inflates the settings item layout into a DebugConfigItemViewHolder, and binds the model to it.
 */
package etalon.sports.ru.devmode.config.settings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.devmode.DevModeConstants
import etalon.sports.ru.extension.inflate
import app.debug.DebugConfigItemModel

class DebugConfigItemAdapterDelegate :
    AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is DebugConfigItemModel

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder =
        DebugConfigItemViewHolder(
            parent.inflate(
                DevModeConstants.ITEM_CONFIG_SETTINGS_LAYOUT
            )
        )

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Both casts rely on isForViewType routing only DebugConfigItemModel positions, and
        // holders built here, to this delegate. Payloads are ignored, so every bind is a full
        // rebind.
        val holder = viewHolder as DebugConfigItemViewHolder
        val model: DebugConfigItemModel = items[position] as DebugConfigItemModel
        holder.bind(model)
    }
}
