/*
 * Tests UserEditActivity against the BackendRule backend. The first test signs in through a
 * hand-built AuthRepository, edits the nickname and bio, saves, and reads the backend's stored
 * user record. The second test goes from MainActivity's profile tab to the edit screen. It picks a
 * country in CountrySelectActivity, passes the picker's result back by hand, saves, and checks
 * that the resumed tab shows the new name and country. Robolectric records started activities
 * instead of launching them, so each next screen is built from the recorded intent.
 */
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
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import etalon.sports.ru.main.MainActivity
import etalon.sports.ru.user.model.CountryModel
import etalon.sports.ru.user.ui.location.CountryListAdapter
import etalon.sports.ru.user.ui.location.CountrySelectActivity

/** Profile edit: the signed-in user's stored profile is shown, the changed nickname, bio and country reach the backend's user and the profile tab. */
@RunWith(AppRunner::class)
class UserEditActivityTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Polls for up to 10 s, idling the main looper between checks. It never throws on timeout, so
     * the assertion that follows reports the failure.
     */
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
        // The repository is built from the same preferences and API factory the app uses, so the
        // session it stores is the one the activity reads. blockingGet waits for the sign-in to
        // finish.
        val user = AuthRepository(ApiFactory.createApi(app, prefs), Gson(), GlobalContext.get().get(), SharedPreferencesStringFactory(app), prefs)
            .googleSignIn("google-kai").blockingGet()

        val activity = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        val nickname = activity.findViewById<EditText>(R.id.edit_nickname)
        // The nickname field is filled only after the stored profile loads, so the test waits for
        // text before asserting on it.
        waitFor { nickname.text.isNotEmpty() }
        assertEquals("Kai Wolf", nickname.text.toString())

        nickname.setText("Kai W")
        activity.findViewById<EditText>(R.id.edit_bio).setText("Left back since 2019")
        activity.findViewById<View>(R.id.edit_save).performClick()
        // A successful save finishes the activity, so isFinishing marks the end of the request.
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The id returned by sign-in keys the user's record in the backend's "users" store; the !!
        // fails if no record exists.
        val stored = server.backend.store.get("users", user.id)!!
        assertEquals("Kai W", stored["nickname"])
        assertEquals("Left back since 2019", stored["bio"])
    }

    @Test
    fun theProfileTabShowsTheEditedNameAndCountry() {
        server.signIn("google-kai")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<BottomNavigationView>(etalon.sports.ru.R.id.navigation).selectedItemId = etalon.sports.ru.R.id.menu_user
        val tab = main.get().supportFragmentManager.findFragmentByTag("user")!!
        // The profile is a child fragment of the tab that appears later, so the wait lasts until
        // it exists and has a view.
        waitFor { tab.childFragmentManager.findFragmentByTag("tag_user_fragment")?.view != null }
        val profile = tab.childFragmentManager.findFragmentByTag("tag_user_fragment")!!.requireView()
        val name = profile.findViewById<TextView>(R.id.time)
        waitFor { name.text.toString() == "Kai Wolf" }
        profile.findViewById<View>(R.id.extra_text).performClick()
        // Pausing main matches the edit screen covering it. The resume further down lets the tab
        // reload, which the test then waits for.
        main.pause()
        // The edit screen is built from the intent the profile's tap recorded on main.
        val edit = Robolectric.buildActivity(UserEditActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        waitFor { edit.findViewById<EditText>(R.id.edit_nickname).text.isNotEmpty() }

        // The picker marks the current country and hands back the one picked.
        edit.findViewById<View>(R.id.edit_country).performClick()
        // The recorded request keeps its request code, which receiveResult needs to route the
        // result back to the edit screen.
        val request = shadowOf(edit).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(CountrySelectActivity::class.java, request.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        val countries = list.adapter as CountryListAdapter
        // The picker loads its countries asynchronously; the test waits for all four rows.
        waitFor { countries.itemCount == 4 }
        // Only the user's stored country comes marked as selected.
        assertEquals(listOf("Österreich"), countries.items.filterIsInstance<CountryModel>().filter { it.selected }.map { it.name })
        // Unspecified measure specs followed by a 1080×1920 layout bind the holders, so the row
        // below can be found and clicked.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(countries.items.indexOfFirst { (it as CountryModel).name == "Deutschland" })!!.itemView.performClick()
        // Delivers the picker's result intent to the edit screen as its activity result, as the
        // system would when the picker finishes.
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        edit.findViewById<EditText>(R.id.edit_nickname).setText("Kai W")
        edit.findViewById<View>(R.id.edit_save).performClick()
        waitFor { edit.isFinishing }
        // Resuming main lets the profile tab pick up the saved name and country.
        main.resume()
        waitFor { name.text.toString() == "Kai W" }
        assertEquals("Kai W", name.text.toString())
        assertEquals("Deutschland", profile.findViewById<TextView>(R.id.team).text.toString())
    }
}
