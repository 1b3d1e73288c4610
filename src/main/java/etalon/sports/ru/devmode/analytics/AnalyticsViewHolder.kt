/*
 * Binds a developer analytics row to properties delegated to mainPreferences. The init block
 * copies each stored value into the views once. The change listener on i writes the main enable
 * flag right away. The session id and the four per-service flags are assigned only when b is
 * clicked, and then the restart callback runs.
 */
package etalon.sports.ru.devmode.analytics

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.devmode.databinding.ItemDeveloperAnalyticsBinding
import etalon.sports.ru.preference.Preferences

class AnalyticsViewHolder(
    root: View,
    onAppRestart: () -> Unit,
    mainPreferences: Preferences
) : RecyclerView.ViewHolder(root) {

    private val viewBinding by viewBinding(ItemDeveloperAnalyticsBinding::bind)

    /**
     * Each of these properties delegates to mainPreferences under the key given as the first
     * argument.
     */
    private var sessionId by mainPreferences.stringProperty("analytics_sports", "testuser")

    private var analyticsIsEnable by mainPreferences.booleanProperty("analytics_sports_is_enable", false)

    private var firebaseIsEnable by mainPreferences.booleanProperty("analytics_firebase_is_enable", true)

    private var yandexIsEnable by mainPreferences.booleanProperty("analytics_yandex_is_enable", true)

    private var facebookIsEnable by mainPreferences.booleanProperty("analytics_facebook_is_enable", true)

    private var kochavaIsEnable by mainPreferences.booleanProperty("analytics_kochava_is_enable", true)

    init {
        with(viewBinding.i) {
            // This is set before the listener is attached, so loading the stored value does not
            // trigger a write back.
            isChecked = analyticsIsEnable
            // Unlike the other flags, this one is saved on every toggle without pressing b, and
            // h's enabled state follows it.
            setOnCheckedChangeListener { _, isChecked: Boolean ->
                analyticsIsEnable = isChecked
                viewBinding.h.isEnabled = analyticsIsEnable
            }
        }

        // This sets h's starting enabled state, because the listener above reacts only to later
        // changes.
        viewBinding.h.isEnabled = analyticsIsEnable
        viewBinding.h.setText(sessionId)

        viewBinding.d.isChecked = firebaseIsEnable
        viewBinding.f.isChecked = yandexIsEnable
        viewBinding.c.isChecked = facebookIsEnable
        viewBinding.e.isChecked = kochavaIsEnable

        // Saves the edited settings and restarts the app to apply them
        viewBinding.b.setOnClickListener {
            sessionId = viewBinding.h.text.toString()

            firebaseIsEnable = viewBinding.d.isChecked
            yandexIsEnable = viewBinding.f.isChecked
            facebookIsEnable = viewBinding.c.isChecked
            kochavaIsEnable = viewBinding.e.isChecked

            // It is invoked only after all five assignments above have been made.
            onAppRestart.invoke()
        }
    }
}
