/*
 * Drives MoreActivity under AppRunner against the BackendRule backend, with Koin stopped after
 * each test so the next starts fresh. The logout test first signs in through AuthRepository so a
 * session token is both stored and known to the backend, then idles the main looper until the
 * activity finishes. The developer-menu test taps the logo nine times before Rate app, follows the
 * started intent into DeveloperActivity and polls until its buttons appear. Each wait polls
 * against a ten-second deadline, since one idle of the looper does not finish the work.
 */
package etalon.sports.ru.more

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.auth.AuthRepository
import etalon.sports.ru.auth.module.authModule
import etalon.sports.ru.devmode.DeveloperActivity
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
import org.robolectric.annotation.Config

/** Settings: a signed-in user logs out (the backend's session ends, the stored one is cleared, the screen closes); the logo leads to the developer menu; the language row shows only with more than one language. */
@RunWith(AppRunner::class)
class MoreActivityTest {
    @get:Rule
    val server = BackendRule()

    /**
     * Without stopKoin, the modules loaded by one test would stay in the global context for the
     * next.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun logOutEndsTheSessionAndCloses() {
        loadKoinModules(listOf(coreModule, authModule))
        // blockingGet waits for the sign-in to end, so the token is stored before it is read
        // below.
        GlobalContext.get().get<AuthRepository>().googleSignIn("google-kai").blockingGet()
        // The delegate reads preferences on each access, so the later check of token sees the
        // value after logout.
        val token by AppPreferences(RuntimeEnvironment.getApplication()).stringProperty("session_token", "")
        // Kept before logout, because the backend's session store is looked up by this token
        // afterwards.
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
        // A null entry means the backend dropped the session, not just the app's stored copy.
        assertEquals(null, server.backend.store.sessions[session])
    }

    /**
     * Walks the whole tree depth-first, the root first, so nested buttons are found too.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { views(it).asSequence() }?.toList() ?: emptyList())

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun nineTapsOnTheLogoThenRateAppOpenTheDeveloperMenuWithLabelledButtons() {
        // visible() attaches the window, so views get real sizes for the width checks.
        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val logo = more.findViewById<View>(R.id.imgLogo)
        // A logo with no size would still take performClick, so this checks it is really laid out.
        assertTrue(logo.width > 0 && logo.height > 0)
        repeat(9) { logo.performClick() }
        more.findViewById<View>(R.id.txtRateApp).performClick()
        val menu = shadowOf(more).nextStartedActivity
        assertEquals(DeveloperActivity::class.java.name, menu.component!!.className)

        val developer = Robolectric.buildActivity(DeveloperActivity::class.java, menu).setup().visible().get()
        // Four ids but six buttons are expected: some ids repeat across the menu's sections.
        val ids = listOf(R.id.saveButton, R.id.resetButton, R.id.saveAnalyticsButton, R.id.openConfigButton)
        // A lambda, so each call walks the tree again and sees buttons added since.
        val buttons = { views(developer.window.decorView).filter { it.id in ids } }
        val end = System.currentTimeMillis() + 10_000
        while (buttons().size < 6 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Gateway: save and reset; team: save; analytics: save; clear data; remote config.
        assertEquals(6, buttons().size)
        // Each button must have a label, a laid-out width and be shown with all its ancestors.
        for (button in buttons()) assertTrue((button as TextView).text.isNotEmpty() && button.width > 0 && button.isShown)
    }

    @Test
    fun theLanguageRowIsHiddenWithOneLanguage() {
        val activity = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        // isShown is false if the row or any ancestor is not visible, which is the case with a
        // single language.
        assertFalse(activity.findViewById<View>(R.id.txtLanguage).isShown)
    }
}
