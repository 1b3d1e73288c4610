/*
 * Drives the main screen's news tab under Robolectric against a BackendRule server, with the
 * NEW_FEED remote-config key set to false, and checks the adapter's rows, paging, refresh and
 * taps. open() builds MainActivity and waits for the first news. It then lays the list out
 * repeatedly at a fixed, very tall size so that every row binds, and returns the list. The tests
 * read rows through news(), which keeps only NewsItem ids in adapter order, or through view
 * holders that open() has already bound. tearDown puts the remote-config defaults back and stops
 * Koin, so one test's settings and app graph do not reach the next test.
 */
package etalon.sports.ru.feed

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.content.model2.NewsItem
import app.feed.binding.MatchItemBinding
import backend.BackendRule
import backend.long
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import etalon.sports.ru.AppRunner
import etalon.sports.ru.R
import etalon.sports.ru.feed.teaser.compact.new_.CompactTeaserViewHolder
import etalon.sports.ru.feed.teaser.compact.new_.MatchBlock
import etalon.sports.ru.feed.teaser.compact.new_.ScoredMatchViewHolder
import etalon.sports.ru.feed.teaser.compact.old.CompactTeaserModel
import etalon.sports.ru.main.MainActivity
import etalon.sports.ru.news.post.NewsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The old news feed: the main screen's news tab while the remote config turns the new feed off. */
@RunWith(AppRunner::class)
class FeedFragmentTest {
    /**
     * Each test gets its own backend, whose store the tests read and add rows to.
     */
    @get:Rule
    val server = BackendRule()

    /**
     * Set by open(), so any test that reads main, for started activities or shared preferences,
     * must call open() first.
     */
    private lateinit var main: MainActivity

    @After
    fun tearDown() {
        // Restores NEW_FEED to true and TEASER to empty, undoing what open() and the
        // compact-teaser tests set.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(NEW_FEED to true, TEASER to ""))
        stopKoin()
    }

    /**
     * Expected NewsItem ids in the adapter's order, newest first. The paging test appends its
     * older ids after these.
     */
    private val backendNews = listOf("n8", "n7", "n6", "n5", "n4", "n3", "n2", "n1")

    /**
     * Idles the main looper, then sleeps 20 ms so background work can post. It stops once until()
     * holds or after 10 s. It never fails by itself, so a late condition shows up as a failed
     * assert afterwards. Because this is a do-while, idle { true } runs exactly one pass.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!until() && System.currentTimeMillis() < end)
    }

    private fun news(adapter: FeedAdapter) = adapter.getItems().filterIsInstance<NewsItem>().map { it.id }

    /** Opens the main screen and binds every row of its news tab (binding the last row asks for the next page). */
    private fun open(): RecyclerView {
        // Set before the activity is built, so the screen created below reads the old-feed value.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(NEW_FEED to false))
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The `as` cast throws ClassCastException if the tag holds any other fragment type.
        val fragment = main.supportFragmentManager.findFragmentByTag("news_list") as FeedFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.refreshRecycler)
        idle { news(list.adapter as FeedAdapter).isNotEmpty() }
        // Each of the 20 rounds lays out and binds every row that fits. The idle then lets a
        // next-page answer land, so the following round binds the new rows as well.
        repeat(20) {
            // A 40000 px exact height keeps the list from stopping at one screen of rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 40000)
            idle { true }
        }
        return list
    }

    @Test
    fun listsTheBackendsNewsAndAPullToRefreshReloadsThemOnce() {
        val list = open()
        val adapter = list.adapter as FeedAdapter
        assertEquals(backendNews, news(adapter))

        // The RecyclerView sits directly inside the SwipeRefreshLayout.
        val refresh = list.parent as SwipeRefreshLayout
        // The pull gesture ends in the layout's listener (package-private in SwipeRefreshLayout).
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A reload that appended instead of replacing would leave 16 ids and fail the assert
        // below.
        idle { !refresh.isRefreshing }
        assertEquals(backendNews, news(adapter))
    }

    @Test
    fun bindingTheLastRowLoadsTheNextPage() {
        // n1 is the oldest of the eight news items. Its map is the template for the older pages.
        val n1 = server.backend.store.need("news", "n1")
        val older = (1..20).map { "p$it" }
        // Each p(i) copies n1 with a new id and a published value 60·(i+1) below n1's. So p1 is 60
        // earlier and p20 is 1200 earlier, and they sort after n1 in order p1 to p20.
        older.forEachIndexed { i, id -> server.backend.store.add("news", "News", n1 + mapOf("id" to id, "published" to n1["published"].long() - 60 * (i + 1))) }
        val adapter = open().adapter as FeedAdapter
        // More than 20 rows means the next page has arrived, since the first page holds only 8.
        // The assert expects all 28 ids.
        idle { news(adapter).size > 20 }
        assertEquals(backendNews + older, news(adapter))
    }

    @Test
    fun tappingANewsOpensItsScreen() {
        val list = open()
        // The first row may be the match teaser, so the test looks for the first NewsItem.
        val row = (list.adapter as FeedAdapter).getItems().indexOfFirst { it is NewsItem }
        // The holder exists because open() laid out every row.
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.ltNewsContent).performClick()
        // Pops the intent that the click started.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(NewsActivity::class.java.name, started.component!!.className)
        assertEquals("n8", started.getStringExtra("id"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theFirstPageShowsTheCompactTeaserWithTheBackendsMatchesAndStoresTheHomeSeason() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(TEASER to "compact"))
        val list = open()
        // With TEASER set to compact, row 0 is a MatchBlock.
        val teaser = (list.adapter as FeedAdapter).getItems().first() as MatchBlock
        // The club's matches come with the first page (saved, then read back around now): two before the live one, two after.
        assertEquals(listOf("m41", "m51", "m61", "m71", "m-cup1"), teaser.items.map { it.id })
        // m61, the middle of the five, is the live match the holder shows first.
        assertEquals("m61", (list.findViewHolderForAdapterPosition(0) as CompactTeaserViewHolder).currentMatch.id)
        // A compact news row is a row's height, not the list's.
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.height in 1..1000)
        // The same answer gives the club's home season, which the match summary's standings read.
        assertEquals("bl-2425", main.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("home_tournament_id", ""))
    }

    @Test
    fun aScoredTeaserRowBoundAgainToAMatchWithoutPenaltiesClearsTheOldOnes() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(TEASER to "compact"))
        val list = open()
        val match = ((list.adapter as FeedAdapter).getItems().first() as MatchBlock).items.first()
        // A standalone holder with no-op callbacks, so both binds below touch only this row.
        val row = ScoredMatchViewHolder(LayoutInflater.from(main).inflate(R.layout.item_match_compact_list_scored, list, false), {}, { _, _ -> }, {})
        // The lambda re-reads status and title text on each call.
        val shown = MatchItemBinding.bind(row.itemView).let { { listOf(it.statusText.text.toString(), it.titleText.text.toString()) } }
        // Penalties 4 and 3 show as "4" and "3". Rebinding the original match without penalties
        // must blank both, not keep the old values.
        row.bind(match.copy(home = match.home!!.copy(penalty = 4), away = match.away!!.copy(penalty = 3)))
        assertEquals(listOf("4", "3"), shown())
        row.bind(match)
        assertEquals(listOf("", ""), shown())
    }

    @Test
    fun theDefaultTeaserDrawsTheMatchWithItsTeamsNames() {
        val list = open()
        // With TEASER reset to empty by tearDown, row 0 is a CompactTeaserModel holding exactly
        // one match.
        val match = ((list.adapter as FeedAdapter).getItems().first() as CompactTeaserModel).matches.single()
        assertEquals(listOf("Rhein United", "Borussia Dortmund"), listOf(match.home?.team?.name, match.away?.team?.name))
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.height > 0)
    }

    /**
     * Remote-config keys these tests set and tearDown restores.
     */
    private companion object {
        const val NEW_FEED = "cfg_show_splash_loader"
        const val TEASER = "mvt_match_teaser"
    }
}
