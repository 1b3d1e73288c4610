/*
 * Row that edits two stored strings, a team endpoint and a language, and asks the app to restart
 * after saving. Both fields are filled once from preferences at construction, and the save handler
 * writes each non-empty field back before invoking the restart callback.
 */
package etalon.sports.ru.devmode.endpoint

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.devmode.databinding.ItemDeveloperEndpointBinding
import etalon.sports.ru.preference.Preferences

class EndpointViewHolder(
    view: View,
    onAppRestart: () -> Unit,
    mainPreferences: Preferences
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding { viewHolder: RecyclerView.ViewHolder ->
        ItemDeveloperEndpointBinding.bind(viewHolder.itemView)
    }

    /**
     * Reads and writes go through the delegate from mainPreferences under the "team_endpoint" key,
     * so each assignment below stores the new value.
     */
    private var team: String by mainPreferences.stringProperty("team_endpoint", "dortmund")
    private var lang: String by mainPreferences.stringProperty("lang", "de")

    init {
        with(viewBinding) {
            etTeamEndpoint.setText(team)
            etTeamLang.setText(lang)
            saveButton.setOnClickListener {
                // An empty field skips both the write and the restart for that value, so clearing
                // it never stores an empty string.
                if (etTeamEndpoint.text.isNotEmpty()) {
                    team = etTeamEndpoint.text.toString()
                    onAppRestart.invoke()
                }
                if (etTeamLang.text.isNotEmpty()) {
                    lang = etTeamLang.text.toString()
                    onAppRestart.invoke()
                }
            }
        }
    }
}
