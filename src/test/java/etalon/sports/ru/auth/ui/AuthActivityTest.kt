/*
 * Drives AuthActivity under Robolectric with the fast-login extra. A click on the view with id
 * commentCountId starts the sign-in, and the test pumps the main looper until the activity
 * finishes. It then checks that the user id stored in AppPreferences matches the one in the
 * backend's session for the stored token.
 */
package etalon.sports.ru.auth.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.R
import etalon.sports.ru.preference.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sign-in screen: a Facebook sign-in goes to the backend, stores its session and closes the fast-login screen. */
@RunWith(AppRunner::class)
class AuthActivityTest {
    @get:Rule
    val server = BackendRule()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun facebookSignInStoresTheBackendSessionAndCloses() {
        val intent = Intent(app, AuthActivity::class.java).putExtra("is_fast_login", true)
        val activity = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.commentCountId).performClick()

        // Sign-in finishes asynchronously, so the main looper is drained every 20 ms for up to 10
        // seconds; the assertion after the loop fails if the activity never finished.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        val prefs = AppPreferences(app)
        val token by prefs.stringProperty("session_token", "")
        val userId by prefs.stringProperty("user_id", "")
        // Both values are read from what the app stored, and the expected id comes from the
        // backend's own session map; a token with no session gives null, and the comparison fails.
        assertEquals(userId, server.backend.store.sessions[token]?.get("id"))
    }
}
