package etalon.sports.ru.more

import android.os.Looper
import android.provider.Settings
import android.widget.CheckBox
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.more.notification.NotificationActivity
import etalon.sports.ru.preference.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push settings: a switch changed on the settings screen is stored and sent to the backend. */
@RunWith(AppRunner::class)
class NotificationSettingsTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun turningKickoffOffIsStoredAndSent() {
        // A device always has an ANDROID_ID; Robolectric's has none until set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        activity.findViewById<CheckBox>(R.id.kickoff).isChecked = false

        val sent = { server.backend.store.settings["notifications:device"] as? Map<*, *> }
        val end = System.currentTimeMillis() + 10_000
        while (sent() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val kickoff by AppPreferences(RuntimeEnvironment.getApplication()).booleanProperty("kickoff", true)
        assertFalse(kickoff)
        assertEquals(false, (sent()!!["settings"] as Map<*, *>)["isNotifyAboutMatchStart"])
    }
}
