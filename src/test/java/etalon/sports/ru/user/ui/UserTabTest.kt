package etalon.sports.ru.user.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.notification.UserNotification
import backend.BackendRule
import com.google.gson.Gson
import etalon.sports.ru.AppRunner
import etalon.sports.ru.api.ApiFactory
import etalon.sports.ru.auth.AuthRepository
import etalon.sports.ru.auth.ui.MultiLogInFragment
import etalon.sports.ru.preference.AppPreferences
import etalon.sports.ru.user.module.coreModule
import etalon.sports.ru.user.module.storageModule
import etalon.sports.ru.user.preference.SharedPreferencesStringFactory
import etalon.sports.ru.user.ui.notification.NotificationFragment
import etalon.sports.ru.user.ui.notification.adapter.NotificationAdapter
import org.junit.After
import org.junit.Assert.assertEquals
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
import etalon.sports.ru.user.ui.authorized.UserAuthorizedFragment as OwnProfileFragment

/**
 * The user tab (MainFragment): the sign-in form when signed out, the own profile with its tabs and
 * the backend's notifications when signed in; and another user's profile in UserActivity.
 */
@RunWith(AppRunner::class)
class UserTabTest {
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

    private fun openUserTab(): MainFragment {
        // The tab's host, MainActivity, loads the user data modules before its tabs start.
        loadKoinModules(listOf(coreModule, storageModule))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = MainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return tab
    }

    private fun MainFragment.shown(): Fragment? = childFragmentManager.findFragmentById(R.id.container)

    private fun signIn(): String {
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences(app)
        return AuthRepository(ApiFactory.createApi(app, prefs), Gson(), GlobalContext.get().get(), SharedPreferencesStringFactory(app), prefs)
            .googleSignIn("google-kai").blockingGet().id
    }

    private fun Fragment.tabTitles(): List<String> {
        val pager = requireView().findViewById<ViewPager>(R.id.viewPager)
        return (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() }
    }

    @Test
    fun signedOutTheTabShowsTheSignInForm() {
        assertTrue(openUserTab().shown() is MultiLogInFragment)
    }

    @Test
    fun signedInTheTabShowsTheOwnProfileAndItsNotificationsFromTheBackend() {
        val userId = signIn()
        val tab = openUserTab()
        val profile = tab.shown()
        assertTrue(profile is OwnProfileFragment)
        profile!!
        val name = profile.requireView().findViewById<TextView>(R.id.time)
        waitFor { name.text.toString() == "Kai Wolf" }
        assertEquals("Kai Wolf", name.text.toString())
        assertEquals(listOf("Notifications", "Posts"), profile.tabTitles())

        val notifications = profile.childFragmentManager.fragments.filterIsInstance<NotificationFragment>().single()
        val adapter = notifications.requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).adapter as NotificationAdapter
        waitFor { adapter.items.any { it is UserNotification } }
        val ids = adapter.items.filterIsInstance<UserNotification>().map { it.id }.sorted()
        val expected = server.backend.store.all("notifications").filter { (it["recipient"] as Map<*, *>)["id"] == userId }.map { it["id"].toString() }.sorted()
        assertEquals(expected, ids)
    }

    @Test
    fun userActivityShowsAnotherUsersProfile() {
        val intent = Intent(RuntimeEnvironment.getApplication(), UserActivity::class.java).putExtra("user_id", "u1")
        val activity = Robolectric.buildActivity(UserActivity::class.java, intent).setup().get()
        val profile = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        val name = profile.requireView().findViewById<TextView>(R.id.time)
        waitFor { name.text.toString() == "Anna Becker" }
        assertEquals("Anna Becker", name.text.toString())
        assertEquals(listOf("Posts", "Comments"), profile.tabTitles())
    }
}
