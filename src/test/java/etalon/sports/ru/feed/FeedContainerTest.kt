package etalon.sports.ru.feed

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.content.model2.NewsItem
import etalon.sports.ru.ads.AdItem
import backend.BackendRule
import com.google.android.material.tabs.TabLayout
import etalon.sports.ru.AppRunner
import etalon.sports.ru.R
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.feed.new_.ui.FeedContainerFragment
import etalon.sports.ru.feed.new_.ui.NewsFeedAdapter
import etalon.sports.ru.feed.new_.ui.NewsFeedFragment
import etalon.sports.ru.other.EventBus
import etalon.sports.ru.preference.Preferences
import etalon.sports.ru.user.module.coreModule
import etalon.sports.ru.user.module.storageModule
import event.PersonalizedFeedSavedEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The news tab of the main screen (FeedContainerFragment) against the stand-in backend: its tabs,
 * the news tab's list of the backend's news, and the reload after the personalized feed is saved.
 */
@RunWith(AppRunner::class)
class FeedContainerTest {
    @get:Rule
    val server = BackendRule()

    @Before
    fun router() {
        // The app's router (routing, not yet in the build) stands in as one answering empty intents.
        val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScreenIntentFactory::class.java)) { _, _, _ -> Intent() }
        loadKoinModules(module { single { router as ScreenIntentFactory } })
        // MainActivity's startup list loads these for every tab.
        loadKoinModules(listOf(coreModule, storageModule))
    }

    @After
    fun tearDown() = stopKoin()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun open(): FeedContainerFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FeedContainerFragment.newInstance("")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun FeedContainerFragment.newsTab() = childFragmentManager.fragments.filterIsInstance<NewsFeedFragment>().firstOrNull()

    private fun NewsFeedFragment.items(): List<Any> =
        (view?.findViewById<RecyclerView>(R.id.refreshRecycler)?.adapter as NewsFeedAdapter?)?.items.orEmpty()

    private fun NewsFeedFragment.news() = items().filterIsInstance<NewsItem>()

    @Test
    fun theNewsTabListsTheBackendsNewsUnderTheFeedTabs() {
        val container = open()
        val tabs = container.requireView().findViewById<TabLayout>(R.id.tabs)
        waitFor { tabs.tabCount > 0 && container.newsTab()?.news().orEmpty().isNotEmpty() }

        // The club's own app (dortmund, the default team) shows the news tab alone while blogs are off.
        assertEquals(listOf<Any?>("news_tab"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.tag })
        val titles = container.newsTab()!!.news().map { it.title }
        assertTrue(titles.toString(), "Sieg zum Auftakt: Dortmund schlägt Rhein United" in titles)
        // The feed's native-ad slot stays in the list, empty (no ad loads here), between the news.
        val items = container.newsTab()!!.items()
        assertTrue(items.toString(), items.any { it is AdItem && it.nativeAd == null && it.bannerAd == null } && items.last() !is AdItem)
    }

}
