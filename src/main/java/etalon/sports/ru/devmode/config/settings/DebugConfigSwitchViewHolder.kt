/*
 * Keeps a switch in step with the debug_remote_config boolean preference, which defaults to false.
 */
package etalon.sports.ru.devmode.config.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.devmode.databinding.ItemConfigSwitchBinding
import etalon.sports.ru.preference.Preferences

class DebugConfigSwitchViewHolder(
    mainPreferences: Preferences,
    view: View
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemConfigSwitchBinding by viewBinding { viewHolder ->
        ItemConfigSwitchBinding.bind(viewHolder.itemView)
    }

    private var isDebugRemoteConfig by mainPreferences.booleanProperty("debug_remote_config", false)

    init {
        // The stored value is read once when the holder is built. Each check change then writes
        // the new state back through the delegated property.
        viewBinding.switchConfig.isChecked = isDebugRemoteConfig
        viewBinding.switchConfig.setOnCheckedChangeListener { _, isChecked ->
            isDebugRemoteConfig = isChecked
        }
    }

}
