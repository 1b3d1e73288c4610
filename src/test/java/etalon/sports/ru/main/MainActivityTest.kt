package etalon.sports.ru.main

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.notification2.NotificationLocalModel
import backend.BackendRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import etalon.sports.ru.AppRunner
import etalon.sports.ru.analytics.Analytics
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import matches.MatchItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import etalon.sports.ru.base.ui.BaseFragment
import app.match.event.MatchScoreEvent
import app.match.event2.MatchListScoreEvent
import etalon.sports.ru.content.post.NewsHeaderModel
import etalon.sports.ru.other.EventBus
import etalon.sports.ru.more.notification.NotificationRepository
import etalon.sports.ru.more.notification.module.notificationModule
import etalon.sports.ru.news.post.FormationModel
import etalon.sports.ru.news.post.NewsActivity
import etalon.sports.ru.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import io.reactivex.schedulers.Schedulers
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The main screen: opened by the splash, its tabs from the remote config, links choosing a tab, local notifications. */
@RunWith(AppRunner::class)
class MainActivityTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("push_onboarding" to "", "navigation_order" to "news_list,match_list,chat,team,user"))
        stopKoin()
    }

    private fun tabs(activity: MainActivity) = activity.findViewById<BottomNavigationView>(R.id.navigation)

    private fun open(link: String) = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
    ).setup().get()

    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun splashOpensTheMainScreenWhoseTabsSwitchFragments() {
        server.signIn("google-kai")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val navigation = tabs(main)
        val ids = listOf(R.id.menu_news, R.id.menu_matches, R.id.menu_chat, R.id.menu_team, R.id.menu_user)
        assertEquals(ids, (0 until navigation.menu.size()).map { navigation.menu.getItem(it).itemId })
        assertTrue(navigation.menu.findItem(R.id.menu_news).isChecked)
        // The user badge counts the signed-in user's unread notifications; opening the user tab clears it.
        waitFor { navigation.getBadge(R.id.menu_user) != null }
        assertEquals(2, navigation.getBadge(R.id.menu_user)!!.number)

        // Each tab shows its own fragment, with a row of the backend's data, and hides the others.
        val tags = listOf("news_list", "match_list", "chat", "team", "user")
        // (The news rows' titles are drawn, not TextViews: the news tab's row is its match teaser.)
        val rows = listOf("Rhein United", "Borussia Dortmund", "Spieltag", "2024/2025", "Kai Wolf")
        for ((id, tag) in (ids + ids.first()).zip(tags + tags.first())) {
            navigation.selectedItemId = id
            ShadowLooper.idleMainLooper()
            val shown = main.supportFragmentManager.fragments.filter { it is BaseFragment && !it.isHidden }
            assertEquals(listOf(tag), shown.map { it.tag })
            val row = rows[tags.indexOf(tag)]
            waitFor { texts(shown.single().requireView()).any { row in it } }
            assertTrue(tag, texts(shown.single().requireView()).any { row in it })
        }
        assertEquals(null, navigation.getBadge(R.id.menu_user))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theNewsTabShowsTheMatchTeaserThenItsTabsThenTheFeedAboveTheBottomBar() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val news = main.supportFragmentManager.findFragmentByTag("news_list")!!.requireView()
        val teaser = news.findViewById<View>(R.id.indicatorBlock)
        val tabs = news.findViewById<TabLayout>(R.id.tabs)
        waitFor { tabs.tabCount > 0 && teaser.height > 0 }
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        val feed = news.findViewById<View>(R.id.viewPager)
        val bar = top(tabs(main))
        assertTrue(teaser.isShown && tabs.isShown && feed.isShown && tabs.height > 0 && feed.height > 0)
        assertTrue(top(teaser) + teaser.height <= top(tabs) && top(tabs) + tabs.height <= top(feed))
        assertEquals(bar, top(feed) + feed.height)
        // The teaser's query stores the club's home season, which the match summary's standings read.
        val homeTournament by etalon.sports.ru.preference.AppPreferences(main).stringProperty("home_tournament_id", "")
        waitFor { homeTournament.isNotEmpty() }
        assertEquals("bl-2425", homeTournament)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun theChatTabsToolbarIsTheOnlyTitleBar() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        tabs(main).selectedItemId = R.id.menu_chat
        val toolbar = main.supportFragmentManager.findFragmentByTag("chat")!!.requireView().findViewById<Toolbar>(R.id.toolbar)
        waitFor { toolbar.isShown && toolbar.height > 0 }
        // No window action bar above it: the tab's own toolbar stands at the top of the window.
        assertEquals(null, main.supportActionBar)
        assertEquals("Fan chats", toolbar.title)
        assertEquals(0, IntArray(2).also { toolbar.getLocationInWindow(it) }[1])
    }

    /** Team, then matches: the shown tab is the screen tracked, and its live row takes the backend's goal once, on screen, then its final score. */
    @Test
    fun theShownMatchesTabIsTrackedAndFollowsTheLiveMatch() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val analytics = GlobalContext.get().get<Analytics>()
        tabs(main).selectedItemId = R.id.menu_team
        waitFor { analytics.getCurrentScreen()?.keys == setOf("team") }
        tabs(main).selectedItemId = R.id.menu_matches
        val list = main.supportFragmentManager.findFragmentByTag("match_list")!!.requireView().findViewById<RecyclerView>(R.id.chipsRecycler)
        @Suppress("UNCHECKED_CAST")
        val items = { (list.adapter as ListDelegationAdapter<List<Any>>).items.orEmpty() }
        waitFor { items().any { it is MatchItem && it.id == "m61" } }
        assertEquals(setOf("schedule"), analytics.getCurrentScreen()?.keys)
        fun row(): List<String> {
            val at = items().indexOfFirst { it is MatchItem && it.id == "m61" }
            list.scrollToPosition(at)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            return list.findViewHolderForAdapterPosition(at)?.itemView?.let { texts(it) }.orEmpty()
        }
        // The backend plays on (a yellow card, then the away side's goal); ticks before the subscription reaches it are lost.
        var tries = 0
        while ("1 : 1" !in row() && tries++ < 4) {
            Thread.sleep(1500)
            server.backend.tick()
            repeat(40) { if ("1 : 1" !in row()) Thread.sleep(50) }
        }
        repeat(20) { row(); Thread.sleep(50) } // a second subscription's copy of the goal would come now
        assertTrue(row().toString(), row().containsAll(listOf("52'", "1 : 1")))
        // The away side's second goal, then the final whistle: the row shows the result (no minute) with the final score.
        // (Apollo hands socket messages to a thread pool, so events sent at once may arrive in either order.)
        server.backend.tick()
        waitFor { row().containsAll(listOf("71'", "1 : 2")) }
        server.backend.tick()
        waitFor { row().let { "1 : 2" in it && "71'" !in it } }
        assertTrue(row().toString(), "1 : 2" in row() && "71'" !in row())
    }

    /** A match event the bus brings is reposted for the lists by each live main screen; one destroyed (e.g. rotated away) reposts it no more. */
    @Test
    fun aDestroyedMainScreenNoLongerRepostsMatchEvents() {
        val reposts = mutableListOf<Any>()
        val watch = EventBus.observe().subscribe { if (it is MatchListScoreEvent) reposts += it }
        fun repostsOfAGoal(): Int {
            reposts.clear()
            EventBus.post(MatchScoreEvent("m61", 1, 1))
            return reposts.size
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val open = repostsOfAGoal()
        controller.pause().stop().destroy()
        assertEquals(open - 1, repostsOfAGoal())
        watch.dispose()
    }

    @Test
    fun privacyOverlayShowsUntilAccepted() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val overlay = main.findViewById<View>(R.id.incPrivacy)
        waitFor { overlay.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, overlay.visibility)
        overlay.findViewById<View>(R.id.label).performClick()
        assertEquals(View.GONE, overlay.visibility)
        // Accepted once, it stays away on the next start.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.GONE, next.findViewById<View>(R.id.incPrivacy).visibility)
    }

    @Test
    fun aNewIntentPicksItsTabAndReachesEveryFragment() {
        // Opened on the (signed-out) user tab, which shows its sign-in form.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example"))).setup()
        ShadowLooper.idleMainLooper()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/de/dortmund/games?mode=signIn&oobCode=abc")))
        ShadowLooper.idleMainLooper()
        assertTrue(tabs(controller.get()).menu.findItem(R.id.menu_matches).isChecked)
        // The sign-in form, hidden now, takes the e-mail sign-in link.
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals("com.firebase.ui.auth.SIGN_IN", started.action)
        assertTrue(started.getStringExtra("email_link")!!.contains("oobCode=abc"))
    }

    @Test
    fun linksOpenTheirTab() {
        assertTrue(tabs(open("https://portal.example/de/dortmund/games")).menu.findItem(R.id.menu_matches).isChecked)
        assertTrue(tabs(open("https://portal.example/de/dortmund/blogs")).menu.findItem(R.id.menu_news).isChecked)
        // A link without a section opens the user tab.
        assertTrue(tabs(open("https://portal.example")).menu.findItem(R.id.menu_user).isChecked)
        // A link to a tab the remote config leaves out keeps the first tab.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("navigation_order" to "news_list,chat,team"))
        assertTrue(tabs(open("https://portal.example/de/dortmund/games")).menu.findItem(R.id.menu_news).isChecked)
        assertTrue(tabs(open("https://portal.example")).menu.findItem(R.id.menu_news).isChecked)
        // Only these come to the app: the overlay's privacy and terms pages and the blog editor stay in the browser.
        fun handlers(link: String) = RuntimeEnvironment.getApplication().packageManager
            .queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE), 0).map { it.activityInfo.name }
        assertEquals(listOf(MainActivity::class.java.name), handlers("https://portal.example/de/dortmund/games"))
        assertEquals(listOf(MainActivity::class.java.name), handlers("https://portal.example"))
        for (page in listOf("privacy/", "terms/", "de/dortmund/blogs/create-post")) assertEquals(page, emptyList<String>(), handlers("https://portal.example/$page"))
    }

    @Test
    fun theBackendsLocalNotificationsArePostedByTheWorkerAndOpenTheirNews() {
        // A new user's onboarding notifications (remote config's push_onboarding on), as the main screen loads them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("push_onboarding" to "true"))
        loadKoinModules(notificationModule)
        var guide: List<NotificationLocalModel>? = null
        GlobalContext.get().get<NotificationRepository>().loadNotificationTypes().subscribeOn(Schedulers.io()).subscribe { guide = it }
        waitFor { guide != null }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showLocalNotifications(listOf(guide!!.first().copy(duration = 0)))

        val notifications = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitFor { notifications.allNotifications.isNotEmpty() }
        val posted = notifications.allNotifications.single()
        assertEquals(guide!!.first().title, shadowOf(posted).contentTitle)
        val news = Robolectric.buildActivity(NewsActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup().get()
        val rows = { (news.findViewById<RecyclerView>(R.id.rvNews).adapter as FormationModel).items }
        waitFor { rows().any { it is NewsHeaderModel } }
        assertEquals(server.backend.store.need("news", guide!!.first().objectId)["title"], (rows().first() as NewsHeaderModel).title)
    }
}
