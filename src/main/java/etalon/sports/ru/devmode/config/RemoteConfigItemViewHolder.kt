/*
 * Row holder that only wires b's click to the open-settings callback, once at creation. It binds
 * no data, so a reused holder needs no rebinding.
 */
package etalon.sports.ru.devmode.config

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.devmode.databinding.ItemDeveloperConfigBinding

class RemoteConfigItemViewHolder(
    root: View,
    onOpenLocalRemoteConfigSettings: () -> Unit
) : RecyclerView.ViewHolder(root) {

    private val viewBinding by viewBinding(ItemDeveloperConfigBinding::bind)

    init {
        viewBinding.b.setOnClickListener {
            onOpenLocalRemoteConfigSettings.invoke()
        }
    }
}
