/*
 * Row that edits the stored gateway URL. The field is filled from preferences at construction,
 * save stores a non-empty entry, and reset restores the URL from the app's gateway_url string
 * resource; both then invoke the restart callback.
 */
package etalon.sports.ru.devmode.gateway

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import resources.AppConstants
import etalon.sports.ru.devmode.databinding.ItemDeveloperGatewayBinding
import etalon.sports.ru.preference.Preferences

class GatewayViewHolder(
    view: View,
    onAppRestart: () -> Unit,
    mainPreferences: Preferences
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding { viewHolder: RecyclerView.ViewHolder ->
        ItemDeveloperGatewayBinding.bind(viewHolder.itemView)
    }

    private var gateway: String by mainPreferences.stringProperty(
        "gateway",
        view.context.getString(AppConstants.gateway_url)
    )

    init {
        with(viewBinding) {
            etGateway.setText(gateway)
            saveButton.setOnClickListener {
                // An empty field neither writes nor restarts.
                if (etGateway.text.isNotEmpty()) {
                    gateway = etGateway.text.toString()
                    onAppRestart.invoke()
                }
            }

            resetButton.setOnClickListener {
                // Overwrites the stored value with the resource string and updates the field to
                // match before the restart.
                gateway = root.context.getString(AppConstants.gateway_url)
                etGateway.setText(gateway)
                onAppRestart.invoke()
            }
        }
    }
}
