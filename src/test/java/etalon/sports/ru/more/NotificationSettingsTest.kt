/*
 * Drives the notification settings screen under Robolectric against the test backend rule, then
 * checks both the local preferences and what the backend stored. The first test flips a checkbox
 * and polls the main looper until the backend's settings entry appears, because the send is
 * asynchronous. The second test waits for layout and taps the reminder row. It then runs the
 * launched reminder activity to a choice and pauses and resumes the settings screen before reading
 * the row's option text. Koin is stopped after each test.
 */
package etalon.sports.ru.more

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.more.notification.NotificationActivity
import etalon.sports.ru.more.notification.announcement.AnnouncementMatchActivity
import etalon.sports.ru.preference.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Push settings: a switch changed on the settings screen is stored and sent to the backend; the match reminder row opens the reminder's choice and shows the one picked. */
@RunWith(AppRunner::class)
class NotificationSettingsTest {
    /**
     * The rule supplies the backend the app talks to here; its store is read back to see what the
     * screen sent.
     */
    @get:Rule
    val server = BackendRule()

    /**
     * Stopping Koin after each test means every test's activity launch begins with no Koin context
     * left over.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun turningKickoffOffIsStoredAndSent() {
        // A device always has an ANDROID_ID; Robolectric's has none until set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // Setting isChecked fires any checked-change listener, so the screen reacts as it would to
        // a user toggle without a click.
        activity.findViewById<CheckBox>(R.id.kickoff).isChecked = false

        // This is re-read on each poll. It stays null until the backend holds a map under the
        // device key, which is how the loop knows the send arrived.
        val sent = { server.backend.store.settings["notifications:device"] as? Map<*, *> }
        // There is a 10-second cap. If nothing arrives, the loop ends and the !! on the last line
        // fails rather than the test hanging.
        val end = System.currentTimeMillis() + 10_000
        while (sent() == null && System.currentTimeMillis() < end) {
            // Idling runs the callbacks posted to the main thread, and the sleep gives background
            // threads time to finish the request.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // This reads the preference with key kickoff and default true, so a false here can only
        // come from a write.
        val kickoff by AppPreferences(RuntimeEnvironment.getApplication()).booleanProperty("kickoff", true)
        assertFalse(kickoff)
        // The sent body nests the switches under a settings map, where the kickoff switch appears
        // as isNotifyAboutMatchStart.
        assertEquals(false, (sent()!!["settings"] as Map<*, *>)["isNotifyAboutMatchStart"])
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun theMatchReminderRowOpensTheReminderChoice() {
        // The controller is kept so the settings screen's lifecycle can be driven after the
        // reminder screen closes.
        val controller = Robolectric.buildActivity(NotificationActivity::class.java).setup()
        val activity = controller.get()
        val row = activity.findViewById<ViewGroup>(R.id.containerMatchAnnouncement)
        val end = System.currentTimeMillis() + 10_000
        // The row's height stays 0 until layout runs. Each pass advances the main looper by 50 ms,
        // for up to 10 seconds of wall time.
        while (row.height == 0 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        // A row's height, in the window, labelled.
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        // The row must be visible, at least 48 pixels tall, and have its bottom edge inside the
        // decor view, so it is on screen without scrolling.
        assertTrue(row.isShown && row.height >= 48 && at[1] + row.height <= activity.window.decorView.height)
        assertEquals("Match reminder", (row.getChildAt(0) as TextView).text.toString())
        row.performClick()
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AnnouncementMatchActivity::class.java.name, next.component!!.className)
        // Building the reminder activity from the recorded intent runs it with the same extras the
        // settings screen passed.
        val reminder = Robolectric.buildActivity(AnnouncementMatchActivity::class.java, next).setup()
        reminder.get().findViewById<View>(R.id.txtThirtyBefore).performClick()
        // The reminder screen is torn down before the settings screen resumes, as when the user
        // goes back.
        reminder.pause().stop().destroy()
        // The pause and resume give the settings screen an onResume, and only after that is the
        // row's text read.
        controller.pause().resume()
        assertEquals("30 minutes before", activity.findViewById<TextView>(R.id.reminderOption).text.toString())
        controller.pause().stop().destroy()
    }
}
