package etalon.sports.ru.more

import android.os.Looper
import android.view.View
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.auth.AuthRepository
import etalon.sports.ru.auth.module.authModule
import etalon.sports.ru.preference.AppPreferences
import etalon.sports.ru.user.module.coreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings: a signed-in user logs out; the backend's session ends, the stored one is cleared and the screen closes. The language row shows only with more than one language. */
@RunWith(AppRunner::class)
class MoreActivityTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun logOutEndsTheSessionAndCloses() {
        loadKoinModules(listOf(coreModule, authModule))
        GlobalContext.get().get<AuthRepository>().googleSignIn("google-kai").blockingGet()
        val token by AppPreferences(RuntimeEnvironment.getApplication()).stringProperty("session_token", "")
        val session = token

        val activity = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.txtLogout).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        assertEquals("", token)
        assertEquals(null, server.backend.store.sessions[session])
    }

    @Test
    fun theLanguageRowIsHiddenWithOneLanguage() {
        val activity = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        assertFalse(activity.findViewById<View>(R.id.txtLanguage).isShown)
    }
}
