/*
 * Starts the app from its manifest against a Backend that the test starts on the gateway port and
 * stops after each test. It checks what the splash launcher does: the ping it sends, and the
 * device id and session count it stores. With an update entry in the remote config defaults, it
 * also checks that the main screen is reached through NewAppActivity. tearDown empties the
 * warning_popup default so the update entry does not reach other tests.
 */
package etalon.sports.ru.splash

import android.content.Context
import android.content.Intent
import backend.Backend
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import etalon.sports.ru.AppRunner
import etalon.sports.ru.experimental.newapp.NewAppActivity
import etalon.sports.ru.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app starts from its manifest (initializers, Koin); the launcher counts a session, pings the backend and opens the main screen. */
@RunWith(AppRunner::class)
class SplashTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend().start(etalon.sports.ru.gatewayPort, tickSeconds = 0)
    }

    @After
    fun tearDown() {
        backend.stop()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("warning_popup" to ""))
    }

    @Test
    fun launcherPingsTheDeviceAndStoresItsId() {
        assertTrue("Koin is started by the manifest's initializers", GlobalContext.getOrNull() != null)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // Polls for up to 10 s, idling the main looper 50 ms and sleeping 50 ms, until the backend
        // has stored a ping; single() then fails on none or more than one.
        val deadline = System.currentTimeMillis() + 10_000
        while (backend.store.all("pings").isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        val ping = backend.store.all("pings").single()
        assertEquals("main", ping["screen"])
        assertEquals("android", ping["platform"])
        assertEquals("3.3.2", ping["build"])
        // Read from the same app_preferences file the launcher writes; an empty or missing id
        // fails.
        val deviceId = activity.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("device_id", "")
        assertTrue("a device id is stored on the first run", !deviceId.isNullOrEmpty())
        // One launch in a fresh run counts exactly one session.
        assertEquals(1, activity.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getInt("count_sessions", 0))
    }

    @Test
    fun withAnUpdateEntryTheMainScreenOpensThroughTheUpdateGate() {
        // One optional entry for this bundle id in warning_popup makes the splash route through
        // the update gate.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("warning_popup" to """[{"bundleId":"etalon.sports.ru","isOptional":true}]"""))
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below still
        // returns it.
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        val gate = shadowOf(activity).nextStartedActivity
        assertEquals(NewAppActivity::class.java.name, gate.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(MainActivity::class.java.name, gate.getParcelableExtra<Intent>("arg_next_intent")!!.component!!.className)
    }
}
