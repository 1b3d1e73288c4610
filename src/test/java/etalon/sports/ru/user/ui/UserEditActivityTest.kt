package etalon.sports.ru.user.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.BackendRule
import com.google.gson.Gson
import etalon.sports.ru.AppRunner
import etalon.sports.ru.api.ApiFactory
import etalon.sports.ru.auth.AuthRepository
import etalon.sports.ru.preference.AppPreferences
import etalon.sports.ru.user.preference.SharedPreferencesStringFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Profile edit: the signed-in user's stored profile is shown, and the changed nickname and bio reach the backend's user. */
@RunWith(AppRunner::class)
class UserEditActivityTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun savesTheChangedFieldsToTheBackend() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences(app)
        val user = AuthRepository(ApiFactory.createApi(app, prefs), Gson(), GlobalContext.get().get(), SharedPreferencesStringFactory(app), prefs)
            .googleSignIn("google-kai").blockingGet()

        val activity = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        val nickname = activity.findViewById<EditText>(R.id.edit_nickname)
        waitFor { nickname.text.isNotEmpty() }
        assertEquals("Kai Wolf", nickname.text.toString())

        nickname.setText("Kai W")
        activity.findViewById<EditText>(R.id.edit_bio).setText("Left back since 2019")
        activity.findViewById<View>(R.id.edit_save).performClick()
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val stored = server.backend.store.get("users", user.id)!!
        assertEquals("Kai W", stored["nickname"])
        assertEquals("Left back since 2019", stored["bio"])
    }
}
