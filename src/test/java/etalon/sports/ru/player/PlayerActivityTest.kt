package etalon.sports.ru.player

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.content.model2.NewsItem
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.player.profile.PlayerActivity
import etalon.sports.ru.player.profile.PlayerNewsFragment
import etalon.sports.ru.player.profile.PlayerProfileFragment
import etalon.sports.ru.tags.NewsAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The player screen: an own-club player from the backend gets the club profile, whose news tab lists the news tagged with him. */
@RunWith(AppRunner::class)
class PlayerActivityTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsTheOwnClubProfileAndThePlayersNews() {
        // The extra IntentRouter.getSearchResultIntent puts in (team tab, lineups).
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java).putExtra("player_id", "boru-9")
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        var pager: ViewPager? = null
        var news: List<String> = emptyList()
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            val profile = controller.get().supportFragmentManager.fragments.firstOrNull()
            pager = profile?.view?.findViewById(R.id.viewpager)
            val tab = profile?.childFragmentManager?.fragments?.filterIsInstance<PlayerNewsFragment>()?.firstOrNull()
            val adapter = tab?.view?.findViewById<RecyclerView>(R.id.rvNews)?.adapter as NewsAdapter?
            news = adapter?.items.orEmpty().filterIsInstance<NewsItem>().map { it.id }
            if (news.isNotEmpty()) break
            Thread.sleep(25)
        }
        assertTrue(controller.get().supportFragmentManager.fragments.first() is PlayerProfileFragment)
        // News (the player has tagged news), stats, overview and matches.
        assertEquals(4, pager!!.adapter!!.count)
        assertEquals(listOf("n1"), news)
    }
}
