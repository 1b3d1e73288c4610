package etalon.sports.ru.team

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.ads.Ads
import etalon.sports.ru.cache.CacheModel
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

/** The team tab: the backend's league standings, last five results and top players; offline, the cached ones under a cache banner. */
@RunWith(AppRunner::class)
class TeamFragmentTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    private fun RecyclerView.awaitItems(ready: (List<Any>) -> Boolean): List<Any> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            @Suppress("UNCHECKED_CAST")
            val items = (adapter as TeamAdapter).items as List<Any>
            if (ready(items)) return items
            Thread.sleep(25)
        }
        throw AssertionError("the team tab did not load")
    }

    @Test
    fun showsTheTeamStatisticsAndFallsBackToTheCache() {
        // App.onCreate's ad setup (App is not yet the manifest's Application).
        GlobalContext.get().run { Ads.init(RuntimeEnvironment.getApplication(), get(), get(), get(), get()) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TeamFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(TeamIds.recyclerView)

        val items = list.awaitItems { it.size == 3 }
        // Only the league: the cup stays out of the standings carousel.
        assertEquals(listOf("bl-2425"), (items[0] as TeamStandingModel).standings.map { it.currentSeason?.seasonId })
        assertEquals(5, (items[1] as TeamLastMatchesModel).lastFiveList.size)
        assertEquals(14, (items[2] as TeamTopPlayerModel).players.size)

        // Opened again offline: the cached statistic, under the cache banner.
        server.backend.stop()
        val again = TeamFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, again).commitNow()
        val cached = again.requireView().findViewById<RecyclerView>(TeamIds.recyclerView).awaitItems { it.firstOrNull() is CacheModel }
        assertEquals(items, cached.drop(1))
    }
}
