/*
 * Adapter delegate for the toggle row. It claims positions holding a DebugConfigTurnOnOffModel and
 * builds a DebugConfigSwitchViewHolder that uses the main preferences passed in.
 */
package etalon.sports.ru.devmode.config.settings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.devmode.DevModeConstants
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.preference.Preferences
import model.DebugConfigTurnOnOffModel

class DebugConfigSwitchAdapterDelegate(
    private val mainPreferences: Preferences
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is DebugConfigTurnOnOffModel

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder =
        DebugConfigSwitchViewHolder(
            mainPreferences = mainPreferences,
            view = parent.inflate(
                DevModeConstants.ITEM_CONFIG_SWITCH_LAYOUT
            )
        )

    /**
     * Nothing is bound here because the holder sets the switch from preferences in its own init,
     * and no model data is read.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }
}
