/*
 * Keeps invite progress in properties delegated to preference storage, so every read and write
 * goes to persisted keys and outlives the session. The session counter lives in the main
 * preferences. The shown, positive and negative flags and the shown time live in the experimental
 * preferences.
 */
package etalon.sports.ru.experimental.invite

import androidx.lifecycle.ViewModel
import etalon.sports.ru.experimental.preference.PreferenceProvider
import etalon.sports.ru.preference.Preferences
import java.util.concurrent.TimeUnit

/**
 * Model stores info about invite interactions for the current and for previous app's sessions.
 */
class InviteViewModel(
    experimentalPreferences: PreferenceProvider,
    mainPreferences: Preferences
) : ViewModel() {
    /**
     * Reads 0 when the count_sessions key has never been written.
     */
    var countSessions by mainPreferences.intProperty(
        key = "count_sessions",
        defaultValue = 0
    )
    internal var isInviteShowed by experimentalPreferences.booleanPreference(
        key = "invite_app_showed"
    )
    internal var isInvitePositive by experimentalPreferences.booleanPreference(
        key = "invite_app_positive"
    )
    var isInviteNegative by experimentalPreferences.booleanPreference(
        key = "invite_app_negative"
    )
    internal var timeOfInviteShowed by experimentalPreferences.longPreference(
        key = "invite_app_showed_time"
    )
    private var isNextSession by experimentalPreferences.booleanPreference(
        key = "invite_app_next_session"
    )

    override fun onCleared() {
        super.onCleared()
        // onCleared runs when the owning ViewModelStore is cleared, not on configuration changes.
        // So the next-session flag is written only once the owner is gone for good.
        isNextSession = true
    }

    companion object {
        private val WEEK_IN_MILLIS = TimeUnit.DAYS.toMillis(7)
        private val MONTH_IN_MILLIS = TimeUnit.DAYS.toMillis(30)
        private val TWO_MONTHS_IN_MILLIS = TimeUnit.DAYS.toMillis(60)
    }
}
