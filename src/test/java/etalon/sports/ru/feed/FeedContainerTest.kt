package etalon.sports.ru.feed

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.children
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
import etalon.sports.ru.feed.new_.ui.FeedView
import etalon.sports.ru.feed.new_.ui.FeedView2
import etalon.sports.ru.feed.new_.ui.NewsFeedAdapter
import etalon.sports.ru.feed.new_.ui.NewsFeedFragment
import etalon.sports.ru.other.EventBus
import etalon.sports.ru.preference.Preferences
import etalon.sports.ru.user.module.coreModule
import etalon.sports.ru.user.module.storageModule
import event.PersonalizedFeedSavedEvent
import org.junit.After
import org.junit.Assert.assertEquals
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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

    private var screen: ActivityController<AppCompatActivity>? = null

    @After
    fun tearDown() {
        // The container listens on the app-wide EventBus: close it, or a later test's event reloads it too.
        screen?.pause()?.stop()?.destroy()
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

    private fun open(): FeedContainerFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { screen = it }.get()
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

    @Test
    fun savingThePersonalizedFeedReturnsToTheFirstTabAndReloadsTheTabs() {
        var team by GlobalContext.get().get<Preferences>().stringProperty("team_endpoint", "dortmund")
        team = "arsenal"
        val container = open()
        val tabs = container.requireView().findViewById<TabLayout>(R.id.tabs)
        val pager = (container.requireView() as ViewGroup).children.filterIsInstance<ViewPager2>().single()
        waitFor { tabs.tabCount == 2 && container.newsTab() != null }
        val before = container.newsTab()
        pager.currentItem = 1

        // The chooser's save posts the event; the container reloads its tabs (now the club's news alone).
        team = "dortmund"
        EventBus.post(PersonalizedFeedSavedEvent())
        waitFor { tabs.tabCount == 1 && container.newsTab().let { it !== before && it?.news().orEmpty().isNotEmpty() } }
        assertEquals(0, pager.currentItem)
        assertEquals("news_tab", tabs.getTabAt(0)!!.tag)
    }

    @Test
    fun scrollingTheNewsTabToTheEndLoadsTheNextPage() {
        // 30 older news beside the data's 8: the first page takes 20, the next page the rest.
        val news = server.backend.store.all("news")
        val oldest = news.minOf { (it["published"] as Number).toLong() }
        repeat(30) { i -> server.backend.store.add("news", "News", news[0] - "id" + mapOf("title" to "Older $i", "published" to oldest - 1000 * (i + 1))) }
        val container = open()
        waitFor { container.newsTab()?.news().orEmpty().size == 20 }

        val list = container.newsTab()!!.requireView().findViewById<RecyclerView>(R.id.refreshRecycler)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { container.newsTab()!!.news().size == 38 }
        assertEquals("Older 29", container.newsTab()!!.news().last().title)
    }

    @Test
    fun aPageChangeOfTheMatchTeaserReachesTheViewOnTheMainThread() {
        val container = open()
        val teaser = container.requireView().findViewById<ViewPager>(R.id.pager)
        waitFor { (teaser.adapter?.count ?: 0) > 1 }

        // The presenter over the container's interactor (it holds the teaser's matches), with a view noting its thread.
        var calledOn: Thread? = null
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeedView::class.java)) { _, method, _ ->
            if (method.name == "trackEvent2") calledOn = Thread.currentThread()
            null
        } as FeedView
        val presenter = GlobalContext.get().get<FeedView2> { parametersOf(view) }
        presenter.highlightItem(if (teaser.currentItem > 0) teaser.currentItem - 1 else teaser.currentItem + 1)
        waitFor { calledOn != null }
        assertEquals(Looper.getMainLooper().thread, calledOn)
        presenter.dispose()
    }
}
