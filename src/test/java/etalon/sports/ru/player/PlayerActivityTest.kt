package etalon.sports.ru.player

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.content.model2.NewsItem
import backend.BackendRule
import com.google.android.material.appbar.AppBarLayout
import etalon.sports.ru.AppRunner
import etalon.sports.ru.news.post.NewsActivity
import etalon.sports.ru.player.profile.PlayerActivity
import etalon.sports.ru.player.profile.PlayerCareerFragment3
import etalon.sports.ru.player.profile.PlayerFragment
import etalon.sports.ru.player.profile.PlayerNewsFragment
import etalon.sports.ru.player.profile.PlayerProfileFragment
import etalon.sports.ru.player.profile.PlayerSummaryAdapter
import etalon.sports.ru.tags.NewsAdapter
import items.GoalsModel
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The player screen, laid out as on a phone: the club's own players get the club profile, others the away profile; the news tab lists the news tagged with the player and opens them. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerActivityTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    private lateinit var activity: PlayerActivity

    private class Shown(val profile: Fragment?, val tabs: Int, val news: List<String>, val newsList: RecyclerView? = null)

    /** Opens the player with the extra IntentRouter.getSearchResultIntent puts in (team tab, lineups) and waits for the tabs (and news, if asked). */
    private fun open(playerId: String, waitForNews: Boolean): Shown {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java).putExtra("player_id", playerId)
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        var shown = Shown(null, 0, emptyList())
        activity = controller.get()
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            val profile = controller.get().supportFragmentManager.fragments.firstOrNull()
            val pager = profile?.view?.findViewById<ViewPager>(R.id.viewpager)
            val tab = profile?.childFragmentManager?.fragments?.filterIsInstance<PlayerNewsFragment>()?.firstOrNull()
            val list = tab?.view?.findViewById<RecyclerView>(R.id.rvNews)
            shown = Shown(profile, pager?.adapter?.count ?: 0, (list?.adapter as NewsAdapter?)?.items.orEmpty().filterIsInstance<NewsItem>().map { it.id }, list)
            if (shown.tabs > 0 && (!waitForNews || shown.news.isNotEmpty())) break
            Thread.sleep(25)
        }
        return shown
    }

    /** The rows each other tab (matches, career table, summary) builds from the loaded player, by the tab's class, once all have some. */
    private fun tabRows(profile: Fragment): Map<String, Int> {
        var rows = emptyMap<String, Int>()
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            rows = profile.childFragmentManager.fragments.filter { it is etalon.sports.ru.base.ui.BaseFragment && it !is PlayerNewsFragment }
                .associate { it.javaClass.simpleName to (it.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) }
            if (rows.values.all { it > 0 }) break
            Thread.sleep(25)
        }
        return rows
    }

    private val otherTabs = setOf("PlayerCareerFragment", "PlayerCareerFragment2", "PlayerCareerFragment3")

    @Test
    fun ownClubPlayerGetsTheClubProfileWithHisNews() {
        val shown = open("boru-9", waitForNews = true)
        assertTrue(shown.profile is PlayerProfileFragment)
        // News (the player has tagged news), stats, overview and matches.
        assertEquals(4, shown.tabs)
        assertEquals(listOf("n1"), shown.news)
        // The news list and the season bars show on screen: both seasons side by side.
        fun laidOut(id: Int, ready: (RecyclerView) -> Boolean) = (0 until 100).any {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            shown.profile!!.view!!.findViewById<RecyclerView>(id)?.let(ready) == true
        }
        assertTrue(laidOut(R.id.rvNews) { it.height > 0 })
        assertTrue(laidOut(R.id.matchList) { list -> list.childCount == 2 && (0 until 2).all { list.getChildAt(it).left >= 0 && list.getChildAt(it).right <= list.width } })
        // A tap on the news opens the article.
        val list = shown.newsList!!
        val adapter = list.adapter as NewsAdapter
        val position = adapter.items.indexOfFirst { it is NewsItem }
        val row = adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        row.itemView.findViewById<android.view.View>(R.id.ltNewsContent).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NewsActivity::class.java.name, next.component!!.className)
        assertEquals("n1", next.getStringExtra("id"))
        val rows = tabRows(shown.profile!!)
        assertEquals(otherTabs, rows.keys)
        assertTrue(rows.toString(), rows.values.all { it > 0 })
        // The tabs' rows lay out; a season's year is read as a number and shown with the year before (2024: "2023\n2024").
        val texts = shown.profile!!.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }.flatMap { list ->
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 5000)
            texts(list)
        }
        assertTrue(texts.toString(), texts.any { it.matches(Regex("\\d{4}\n\\d{4}")) })
        // The summary's goals row: his goals scored and his assists (none), each under its own label.
        val summary = shown.profile!!.childFragmentManager.fragments.single { it is PlayerCareerFragment3 }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val summaryAdapter = summary.adapter as PlayerSummaryAdapter
        val goals = summaryAdapter.items.indexOfFirst { it is GoalsModel }
        val goalsRow = summaryAdapter.createViewHolder(summary, summaryAdapter.getItemViewType(goals)).also { summaryAdapter.bindViewHolder(it, goals) }
        assertEquals(setOf("4\nscored", "0\nassists"), texts(goalsRow.itemView).toSet())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The header's number, name, club, position, birth date and figures read on the cover behind them; collapsed, the bar shows its title (the player's name), readable, and the back arrow on one colour (the scrim hides the header's figures), on the club's and on the away profile. */
    @Test
    fun headerTextsReadOnTheCover() = listOf("boru-9", "rhei-9").forEach { id ->
        val profile = open(id, waitForNews = false).profile!!.view!!
        val texts = listOf(R.id.name, R.id.status, R.id.text_user_sir_name, R.id.text_user_info, R.id.toolbar_title, R.id.score, R.id.date, R.id.subtitle)
            .map { profile.findViewById<TextView>(it) }
        assertTrue((0 until 100).any { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); texts.all { it.text.isNotBlank() && it.width > 0 } })
        assertReadOnTheCover(texts)
        assertReadOnTheCover(listOf(collapsedTitle(profile)))
        // Beside the title and the arrow (the toolbar's children), the bar shows a single colour.
        val toolbar = profile.findViewById<Toolbar>(R.id.toolbar)
        fun box(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        val bar = box(toolbar)
        val shown = (0 until toolbar.childCount).map { box(toolbar.getChildAt(it)) }
        fun colours() = shot().let { shot -> (bar.left until bar.right).flatMap { x -> (bar.top until bar.bottom).filter { y -> shown.none { it.contains(x, y) } }.map { y -> shot.getPixel(x, y) } }.toSet() }
        assertTrue(id, (0 until 100).any { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); colours().size == 1 })
    }

    /** Collapses the header and waits for the bar's title. */
    private fun collapsedTitle(profile: View): TextView {
        profile.findViewById<AppBarLayout>(R.id.app_bar).setExpanded(false, false)
        val toolbar = profile.findViewById<Toolbar>(R.id.toolbar)
        val title = { (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull { it.text.isNotBlank() && it.width > 0 } }
        assertTrue((0 until 100).any { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); title() != null })
        return title()!!
    }

    private fun shot() = activity.window.decorView.let { screen -> Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) } }

    private fun assertReadOnTheCover(texts: List<TextView>) {
        val shot = shot()
        texts.forEach { text ->
            val at = IntArray(2).also { text.getLocationInWindow(it) }
            val pixels = IntArray(text.width * text.height).also { shot.getPixels(it, 0, text.width, at[0], at[1], text.width, text.height) }
            // The colour most of the text's box shows is the cover behind it.
            val cover = pixels.toList().groupingBy { it }.eachCount().maxByOrNull { it.value }!!.key
            assertTrue(text.text.toString(), ColorUtils.calculateContrast(text.currentTextColor, cover) >= 3.0)
        }
    }

    @Test
    fun otherClubPlayerGetsTheAwayProfile() {
        val shown = open("rhei-9", waitForNews = false)
        assertTrue(shown.profile is PlayerFragment)
        // No tagged news: career, summary and matches.
        assertEquals(3, shown.tabs)
        val rows = tabRows(shown.profile!!)
        assertEquals(otherTabs, rows.keys)
        assertTrue(rows.toString(), rows.values.all { it > 0 })
    }
}
