/*
 * Tests MainFragment's user tab and UserActivity under Robolectric against the BackendRule
 * backend. openUserTab loads the user Koin modules and hosts MainFragment in a bare activity.
 * shown reports which child fragment fills the tab's container, which tells the sign-in form apart
 * from the own profile. Small helpers read the tab titles, the TextView texts in a view tree, the
 * next started screen, and the settings menu item. The tests then cover sign-in and the screens
 * opened from both states, the backend notifications list and its read marking, complaint success
 * and failure snackbars, and blocking another user into preferences.
 */
package etalon.sports.ru.user.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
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
import etalon.sports.ru.more.MoreActivity
import etalon.sports.ru.preference.AppPreferences
import etalon.sports.ru.user.UserLabelIds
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
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import etalon.sports.ru.auth.ui.AuthActivity
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.complaint.ComplaintView
import org.koin.core.parameter.parametersOf
import etalon.sports.ru.complaint.R as ComplaintR
import org.robolectric.shadows.ShadowDialog

/**
 * The user tab (MainFragment): the sign-in form when signed out, which signs in to the own profile;
 * both open settings, the profile opens its edit screen; the own profile's tabs and the backend's
 * notifications; and another user's profile in UserActivity, with complain and block.
 */
@RunWith(AppRunner::class)
class UserTabTest {
    @get:Rule
    val server = BackendRule()

    /**
     * Koin's context is global, so it is stopped after each test and the next test's application
     * can start its own.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Polls for up to 10 s, idling the main looper between checks. It does not throw on timeout;
     * the following assertions report the failure.
     */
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
        // A plain AppCompatActivity hosts the tab, so only MainFragment's own code chooses what it
        // shows.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = MainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // Idling lets MainFragment's own child transaction run, so shown returns the form or the
        // profile.
        shadowOf(Looper.getMainLooper()).idle()
        return tab
    }

    /**
     * Returns null while nothing has been placed in the tab's container yet.
     */
    private fun MainFragment.shown(): Fragment? = childFragmentManager.findFragmentById(R.id.container)

    /**
     * Returns the signed-in user's id so the notifications test can pick the user's own records
     * from the backend store.
     */
    private fun signIn(): String {
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences(app)
        return AuthRepository(ApiFactory.createApi(app, prefs), Gson(), GlobalContext.get().get(), SharedPreferencesStringFactory(app), prefs)
            .googleSignIn("google-kai").blockingGet().id
    }

    /**
     * Collects texts depth-first. A TextView, EditText included, gives its own text; a ViewGroup
     * gives its children's texts in child order; any other view gives nothing. For example, a row
     * with an ImageView and two TextViews yields two strings.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Fragment.tabTitles(): List<String> {
        // The !! on the adapter fails if the pager has not been given an adapter yet.
        val pager = requireView().findViewById<ViewPager>(R.id.viewPager)
        return (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() }
    }

    /** The screen a tap opened, as the manifest declares it. */
    private fun Fragment.opened(): String =
        requireContext().packageManager.getActivityInfo(shadowOf(requireActivity()).nextStartedActivity.component!!, 0).name

    /** The toolbar's item that opens settings, named for it. */
    private fun Fragment.tapMenu(toolbarId: Int): Boolean {
        val menu = requireView().findViewById<Toolbar>(toolbarId).menu
        // The settings item must be labelled "Settings" before it is triggered.
        assertEquals("Settings", menu.findItem(UserLabelIds.hintId).title.toString())
        // Returns whether a handler consumed the item; the tests check the started screen instead.
        return menu.performIdentifierAction(UserLabelIds.hintId, 0)
    }

    @Test
    fun signedOutTheTabSignsInToTheOwnProfileWhichOpensSettingsAndProfileEdit() {
        val tab = openUserTab()
        val form = tab.shown() as MultiLogInFragment
        // The sign-in form's toolbar also carries the settings item.
        form.tapMenu(etalon.sports.ru.R.id.toolbarId)
        assertEquals(MoreActivity::class.java.name, form.opened())

        // A click on the commentCountId view signs in, and the tab then swaps the form for
        // OwnProfileFragment.
        form.requireView().findViewById<View>(etalon.sports.ru.R.id.commentCountId).performClick()
        waitFor { tab.shown() is OwnProfileFragment }
        val profile = tab.shown() as OwnProfileFragment
        // The delegated property reads the stored session token, with "" if none is stored. The
        // token then looks up the backend session that holds the expected name.
        val token by AppPreferences(RuntimeEnvironment.getApplication()).stringProperty("session_token", "")
        val name = profile.requireView().findViewById<TextView>(R.id.time)
        waitFor { name.text.isNotEmpty() }
        // The !! fails if the backend holds no session for the stored token.
        assertEquals(server.backend.store.sessions[token]!!["name"], name.text.toString())

        profile.tapMenu(R.id.toolbar)
        assertEquals(MoreActivity::class.java.name, profile.opened())
        profile.requireView().findViewById<View>(R.id.extra_text).performClick()
        assertEquals(UserEditActivity::class.java.name, profile.opened())
    }

    @Test
    fun signedInTheTabShowsTheOwnProfileAndItsNotificationsFromTheBackend() {
        // Signing in before the tab opens makes it start on the own profile instead of the form.
        val userId = signIn()
        val tab = openUserTab()
        val profile = tab.shown()
        assertTrue(profile is OwnProfileFragment)
        // This turns profile into a non-null value for the calls below, after the type check
        // above.
        profile!!
        val name = profile.requireView().findViewById<TextView>(R.id.time)
        waitFor { name.text.toString() == "Kai Wolf" }
        assertEquals("Kai Wolf", name.text.toString())
        assertEquals(listOf("Notifications", "Posts"), profile.tabTitles())

        // single() also asserts that the profile hosts exactly one NotificationFragment.
        val notifications = profile.childFragmentManager.fragments.filterIsInstance<NotificationFragment>().single()
        val list = notifications.requireView().findViewById<RecyclerView>(R.id.contentRecyclerView)
        val adapter = list.adapter as NotificationAdapter
        waitFor { adapter.items.any { it is UserNotification } }
        // Keeps the backend notifications whose recipient map has this user's id. Both id lists
        // are sorted, so the order in which rows arrive does not matter.
        val own = server.backend.store.all("notifications").filter { (it["recipient"] as Map<*, *>)["id"] == userId }
        assertEquals(own.map { it["id"].toString() }.sorted(), adapter.items.filterIsInstance<UserNotification>().map { it.id }.sorted())

        // The rows show who liked and who replied; the list marks its newest event, and those before it, read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        // The full text list is passed as the assertion message, so a failure shows what the rows
        // did contain.
        val texts = (0 until list.childCount).flatMap { row -> texts(list.getChildAt(row)) }
        assertTrue(texts.toString(), texts.any { it.contains("liked your comment") })
        assertTrue(texts.toString(), texts.any { it.contains("replied to you") })
        // The test waits until every one of the user's notifications in the store has a watchedAt
        // value.
        waitFor { own.all { it["watchedAt"] != null } }
        assertTrue(own.all { it["watchedAt"] != null })

        // A complaint from the list that fails to send says so and offers Retry.
        GlobalContext.get().get<ComplaintView> { parametersOf(notifications) }.sendComplaint(ComplaintType.NEWS, "n1", "nope", "spam")
        // Finds Material's snackbar text or action view in the window's decor view, and gives null
        // while no snackbar is shown.
        val snackbar = { id: Int -> notifications.requireActivity().window.decorView.findViewById<TextView>(id)?.text?.toString() }
        waitFor { snackbar(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Something went wrong", snackbar(com.google.android.material.R.id.snackbar_text))
        assertEquals("Retry", snackbar(com.google.android.material.R.id.snackbar_action))
    }

    @Test
    fun userActivityShowsAnotherUsersProfileWhichTakesComplaintsAndBlocks() {
        // The profile to show is passed as the "user_id" extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), UserActivity::class.java).putExtra("user_id", "u1")
        val activity = Robolectric.buildActivity(UserActivity::class.java, intent).setup().get()
        val profile = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        val name = profile.requireView().findViewById<TextView>(R.id.time)
        waitFor { name.text.toString() == "Anna Becker" }
        assertEquals("Anna Becker", name.text.toString())
        // Another user's profile has Posts and Comments tabs, unlike the own profile's
        // Notifications and Posts.
        assertEquals(listOf("Posts", "Comments"), profile.tabTitles())

        // Complain: signed out it asks for sign-in, signed in the report is sent; block stores the user as blocked.
        val menu = profile.requireView().findViewById<Toolbar>(R.id.toolbar).menu
        // The test is still signed out here, so complaining starts the sign-in screen.
        menu.performIdentifierAction(ComplaintR.id.action_complain, 0)
        // peekNextStartedActivity does not consume the intent, so opened below can still pop it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AuthActivity::class.java.name, profile.opened())
        server.signIn("google-kai")
        menu.performIdentifierAction(ComplaintR.id.action_complain, 0)
        waitFor { ShadowDialog.getLatestDialog() != null }
        // After sign-in the complaint opens a MaterialDialog; its input holds the reason and the
        // positive button sends it.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getInputField().setText("spam")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // The confirmation text is searched for anywhere in the window's view tree.
        waitFor { "The report was sent" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).contains("The report was sent"))
        // Signed in, the complaint must not start sign-in again: no further activity was started.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        menu.performIdentifierAction(ComplaintR.id.action_block, 0)
        val prefs = AppPreferences(activity)
        // Blocked user ids are stored as a string set under "blocked_users", with an empty set if
        // none is stored.
        waitFor { "u1" in prefs.getStringSet("blocked_users", setOf()) }
        assertEquals(setOf("u1"), prefs.getStringSet("blocked_users", setOf()))
    }

    @Test
    fun aComplaintThatFailsOnAnotherUsersProfileSaysSoAndOffersRetry() {
        val intent = Intent(RuntimeEnvironment.getApplication(), UserActivity::class.java).putExtra("user_id", "u1")
        val activity = Robolectric.buildActivity(UserActivity::class.java, intent).setup().get()
        val profile = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        // Signing in first makes the complaint go to the backend instead of the sign-in screen.
        server.signIn("google-kai")
        // The profile's presenter answers a failed send (no such comment) through the profile.
        GlobalContext.get().get<ComplaintView> { parametersOf(profile) }.sendComplaint(ComplaintType.NEWS, "n1", "nope", "spam")
        // Looks up Material's snackbar views in the activity's decor view, and gives null until a
        // snackbar shows.
        val snackbar = { id: Int -> activity.window.decorView.findViewById<TextView>(id)?.text?.toString() }
        waitFor { snackbar(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("The report was not sent", snackbar(com.google.android.material.R.id.snackbar_text))
        assertEquals("Retry", snackbar(com.google.android.material.R.id.snackbar_action))
        // The failed send leaves no complaint in the backend store.
        assertTrue(server.backend.store.all("complaints").isEmpty())
    }
}
