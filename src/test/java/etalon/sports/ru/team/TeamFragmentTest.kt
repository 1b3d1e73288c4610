/*
 * Runs TeamFragment under Robolectric against the BackendRule backend. The first test hosts the
 * fragment in a bare activity and waits for its three list rows. It then stops the backend and
 * checks that a second fragment shows the same rows after a leading CacheModel. The second test
 * reaches the tab through MainActivity's bottom navigation, lays rows out at a fixed 1080×1920
 * size, and checks their sizes. It also checks that taps on titles and player pages start the
 * tournament, squad and player screens with the expected extras. Both tests poll through
 * awaitItems, and Koin is stopped after each one.
 */
package etalon.sports.ru.team

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.cache.CacheModel
import etalon.sports.ru.main.MainActivity
import etalon.sports.ru.player.list.SquadActivity
import etalon.sports.ru.player.profile.PlayerActivity
import etalon.sports.ru.standing.tournament.TournamentActivity
import teambinding.TeamGalleryBinding
import teambinding.TeamSliderBinding
import teambinding.TeamStatsBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The team tab: the backend's league standings, last five results and top players; offline, the cached ones under a cache banner. */
@RunWith(AppRunner::class)
class TeamFragmentTest {
    /**
     * JUnit only finds rules on public fields or getters, so the annotation targets the property's
     * getter.
     */
    @get:Rule
    val server = BackendRule()

    /**
     * Koin keeps one global context, so it is stopped after each test and the next test's
     * application can start a fresh one.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Each round idles the main looper so that results posted from background work reach the
     * adapter, then reads TeamAdapter's items and returns them as soon as ready accepts them. At
     * most 200 rounds with 25 ms sleeps means about 5 s of waiting before it gives up.
     */
    private fun RecyclerView.awaitItems(ready: (List<Any>) -> Boolean): List<Any> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The adapter's element type is erased at runtime, so the cast to List<Any> cannot be
            // checked; the callers only read the rows.
            @Suppress("UNCHECKED_CAST")
            val items = (adapter as TeamAdapter).items as List<Any>
            if (ready(items)) return items
            Thread.sleep(25)
        }
        // This is reached only when all 200 rounds end without ready accepting the list.
        throw AssertionError("the team tab did not load")
    }

    @Test
    fun showsTheTeamStatisticsAndFallsBackToTheCache() {
        // A plain AppCompatActivity is the host, so only the fragment's own code loads the team
        // data.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TeamFragment()
        // commitNow runs the transaction at once, so requireView on the next line already has a
        // view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(TeamIds.recyclerView)

        // The casts below need the rows in the order standings, last matches, top players; any
        // other order fails with a ClassCastException.
        val items = list.awaitItems { it.size == 3 }
        // Only the league: the cup stays out of the standings carousel.
        assertEquals(listOf("bl-2425"), (items[0] as TeamStandingModel).standings.map { it.currentSeason?.seasonId })
        assertEquals(5, (items[1] as TeamLastMatchesModel).lastFiveList.size)
        // The counts come from the backend's fixture data: five recent results and fourteen top
        // players.
        assertEquals(14, (items[2] as TeamTopPlayerModel).players.size)

        // Opened again offline: the cached statistic, under the cache banner.
        server.backend.stop()
        // A new fragment instance is used so the tab loads again, this time with no backend to
        // answer; replace removes the first fragment.
        val again = TeamFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, again).commitNow()
        // The wait ends only once the first row is the CacheModel banner, not merely when some
        // rows have arrived.
        val cached = again.requireView().findViewById<RecyclerView>(TeamIds.recyclerView).awaitItems { it.firstOrNull() is CacheModel }
        // After the banner is dropped, the cached rows must equal the rows shown online. This
        // relies on the models' equals.
        assertEquals(items, cached.drop(1))
    }

    @Test
    fun itsTapsOpenTheTournamentTheSquadAndAPlayer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the team menu item makes MainActivity swap in the team tab, which it later
        // finds under the tag "team".
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(etalon.sports.ru.main.R.id.navigation).selectedItemId = etalon.sports.ru.main.R.id.menu_team
        // Idling runs the fragment transaction the selection posted, so findFragmentByTag below
        // can see it.
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.supportFragmentManager.findFragmentByTag("team")!!.requireView().findViewById<RecyclerView>(TeamIds.recyclerView)
        list.awaitItems { it.size == 3 }
        // A row as the list lays it out, scrolled to it.
        fun row(position: Int): View {
            // Robolectric does not lay views out by itself. Without this measure and layout pass
            // no holder is bound, findViewHolderForAdapterPosition returns null, and the !!
            // throws.
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        // Pops the next intent the activity started and checks its target class. The
        // resolveActivity check also proves the target is declared in the manifest.
        fun opened(target: Class<*>): android.content.Intent = shadowOf(main).nextStartedActivity.also {
            assertEquals(target.name, it.component!!.className)
            assertNotNull(main.packageManager.resolveActivity(it, 0))
        }

        // Each block shows: a titled carousel with a height, its page's texts (a titled place, the season) one under another, a form row of its own height.
        val gallery = TeamGalleryBinding.bind(row(0))
        // A non-zero width and height show that the views were actually laid out and given room,
        // not just bound.
        assertTrue(gallery.title.text.isNotEmpty() && gallery.title.width > 0 && gallery.pager.height > 0)
        val page = TeamStatsBinding.bind(gallery.pager.getChildAt(0))
        // The three texts must stack top to bottom: each view's bottom edge lies at or above the
        // next one's top edge.
        assertTrue(page.title.text.isNotEmpty() && page.title.bottom <= page.subtitle.top && page.subtitle.bottom <= page.footer.top)
        // The form row must be laid out and shorter than a third of the 1920 px screen, that is
        // between 1 and 639 px.
        assertTrue(row(1).height in 1 until 1920 / 3)
        gallery.title.performClick()
        assertEquals("bundesliga", opened(TournamentActivity::class.java).getStringExtra("season_id"))
        val players = TeamSliderBinding.bind(row(2))
        assertTrue(players.title.text.isNotEmpty() && players.title.width > 0 && players.pager.height > 0)
        players.title.performClick()
        opened(SquadActivity::class.java)
        // Each page names the team's leader in the matches' events (goals, assists, yellow / red cards) and opens him.
        val pages = (0 until players.pager.adapter!!.count).map { TeamStatsBinding.bind(players.pager.adapter!!.instantiateItem(android.widget.FrameLayout(main), it) as View) }
        assertEquals(listOf("Emil Roth 6", "Leon Haas 7", "Felix Vogel 2 / 0"), pages.map { "${it.title.text} ${it.subtitle.text}" })
        // map clicks the pages in order, and each opened call consumes the intent its click
        // started, so the player ids line up with the pages.
        assertEquals(listOf("boru-10", "boru-7", "boru-3"), pages.map { it.root.performClick(); opened(PlayerActivity::class.java).getStringExtra("player_id") })
    }
}
