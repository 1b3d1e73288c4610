/*
 * Opens the main screen visible at a phone-sized configuration with native graphics, so views get
 * a real layout and on-screen rectangles. views() flattens the window's view tree, and onScreen()
 * keeps only shown views with a non-empty visible rect. waitFor advances the main looper in 50 ms
 * steps until a condition holds. Each test finds a view by id or text, taps it, and checks the
 * started intent's extras against the backend's store.
 */
package etalon.sports.ru.feed

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.R
import etalon.sports.ru.comment.list.CommentListActivity
import etalon.sports.ru.main.MainActivity
import etalon.sports.ru.match.item.MatchActivity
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
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.TimeUnit

/** The main screen's news tab on a phone: a news row's comments entry and the match teaser's tap. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class FeedScreenTest {
    /**
     * Its store is the source the intent extras are checked against.
     */
    @get:Rule
    val server = BackendRule()

    /**
     * Each built app starts Koin, so it is stopped after every test.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * idleFor also advances the clock by 50 ms, so delayed posts run. The closing assert fails the
     * test if the condition never held within 10 s.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * Pre-order: each view comes before its children's subtrees, in child order. A non-group view
     * yields only itself.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Fails for a view that is hidden, scrolled off, or sized 0 in either direction.
     */
    private fun View.onScreen() = Rect().let { isShown && getGlobalVisibleRect(it) && it.width() > 0 && it.height() > 0 }

    /**
     * visible() attaches the window, which isShown and getGlobalVisibleRect need.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()

    @Test
    fun aNewsRowsCommentsEntryOpensItsComments() {
        val main = main()
        waitFor { views(main.window.decorView).any { it.id == R.id.linearContainer && it.onScreen() } }

        // Taps the first on-screen comments entry in tree order.
        views(main.window.decorView).first { it.id == R.id.linearContainer && it.onScreen() }.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(CommentListActivity::class.java.name, next.component?.className)
        // The news_id extra must name a news item that exists in the backend.
        assertTrue(server.backend.store.get("news", next.getStringExtra("news_id")) != null)
    }

    @Test
    fun aTeaserTapOpensItsMatchBySeasonAndTeamIds() {
        val main = main()
        waitFor { views(main.window.decorView).filterIsInstance<ViewPager>().any { it.childCount > 0 } }

        // The live match's page reads home club, score and away club in one row.
        waitFor { views(main.window.decorView).any { it is TextView && it.text == "1 : 0" && it.onScreen() } }
        // Only texts actually on screen count, so an off-page copy of the same text is skipped.
        val shown = views(main.window.decorView).filterIsInstance<TextView>().filter { it.onScreen() }
        val row = listOf("Rhein United", "1 : 0", "Borussia Dortmund").map { text -> Rect().also { r -> shown.first { it.text == text }.getGlobalVisibleRect(r) } }
        // For each neighbouring pair, a must end at or before b's left edge and their vertical
        // ranges must overlap. So the three texts read left to right on one row.
        assertTrue(row.toString(), row.zipWithNext().all { (a, b) -> a.right <= b.left && b.top < a.bottom && a.top < b.bottom })
        // The pager is as tall as its tallest page: the upcoming pages' row leaves no gap under the live minute.
        val pager = Rect().also { r -> views(main.window.decorView).filterIsInstance<ViewPager>().first { it.childCount > 0 }.getGlobalVisibleRect(r) }
        // The allowed gap is 16 dp in pixels, for example 32 px at a density of 2.
        assertTrue(pager.bottom - Rect().also { r -> shown.first { it.text == "34'" }.getGlobalVisibleRect(r) }.bottom <= 16 * main.resources.displayMetrics.density)

        // Taps the pager's first page, the live match.
        views(main.window.decorView).filterIsInstance<ViewPager>().first { it.childCount > 0 }.getChildAt(0).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(MatchActivity::class.java.name, next.component?.className)
        val match = server.backend.store.need("matches", next.getStringExtra("id"))
        // The home_team_id extra must equal the stored match's home.team.id.
        assertEquals((match["home"] as? Map<*, *>)?.get("team")?.let { (it as Map<*, *>)["id"] }, next.getStringExtra("home_team_id"))
        assertTrue(server.backend.store.get("seasons", next.getStringExtra("season_id")) != null)
    }
}
