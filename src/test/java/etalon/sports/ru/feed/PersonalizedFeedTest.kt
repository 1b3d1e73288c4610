package etalon.sports.ru.feed

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.R
import etalon.sports.ru.feed.personalize.PersonalizedFeedAdapter
import etalon.sports.ru.feed.personalize.screens.PersonalizedFeedActivity
import etalon.sports.ru.other.EventBus
import event.PersonalizedFeedSavedEvent
import model.SelectableItem
import model.TagFeedClub
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import etalon.sports.ru.main.MainActivity
import etalon.sports.ru.preference.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The personalized-feed chooser against the stand-in backend: World football comes ticked among the
 * backend's top tags, the picked clubs are saved and the news tab shows a tab for each; skip closes
 * the screen.
 */
@RunWith(AppRunner::class)
class PersonalizedFeedTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("world_football_tab" to ""))
        stopKoin()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** Lays the chooser's list out at a phone's size, so the scrolled-to row is bound whatever the window did, and taps it. */
    private fun RecyclerView.tap(position: Int) {
        scrollToPosition(position)
        waitFor {
            measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
            findViewHolderForAdapterPosition(position) != null
        }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun chooserSavesThePickedClubsAndTheNewsTabsFollowThem() {
        val activity = Robolectric.buildActivity(PersonalizedFeedActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.feedRecycler)
        waitFor { list.adapter?.itemCount == 8 }
        // World football comes ticked, so save is open at once; two clubs are ticked beside it.
        val items = (list.adapter as PersonalizedFeedAdapter).items
        assertTrue(items.filterIsInstance<SelectableItem>().single { it.id == "world_football" }.isChecked)
        val clubs = items.filterIsInstance<TagFeedClub>().take(2)
        clubs.forEach { list.tap(items.indexOf(it)) }
        waitFor { clubs.all { it.isChecked } }

        val save = activity.findViewById<android.view.View>(R.id.errorText)
        val saved = EventBus.observe().filter { it is PersonalizedFeedSavedEvent }.test()
        save.performClick()
        waitFor { activity.isFinishing }
        saved.assertValueCount(1)

        // The news tab of a club app in tags mode: World football and a tab for each picked club, no other tag.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("world_football_tab" to "tags"))
        var team by GlobalContext.get().get<Preferences>().stringProperty("team_endpoint", "dortmund")
        team = "arsenal"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        waitFor { tabs.tabCount > 2 }
        assertEquals(listOf("news_tab", "world_football_tab") + clubs.map { it.id } + "blogs_tab", (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.tag })
    }

    @Test
    fun skipClosesTheChooser() {
        val activity = Robolectric.buildActivity(PersonalizedFeedActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.footerText).performClick()
        waitFor { activity.isFinishing }
    }
}
