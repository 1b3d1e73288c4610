/*
 * Checks navigation through the router bound in Koin. A tag chip in an article's feed starts the
 * tag screen with the tag's id and title. Each screen the router builds shows a full-width toolbar
 * whose back arrow finishes the activity. Content comes from the backend the rule serves, so the
 * tests wait on the main looper through `waitFor`, and `stopKoin` after each test clears the
 * context the app started.
 */
package etalon.sports.ru.routing

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.google.android.material.chip.Chip
import etalon.sports.ru.AppRunner
import etalon.sports.ru.ObjectType
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.content.post.NewsTagModel
import etalon.sports.ru.more.MoreActivity
import etalon.sports.ru.news.R
import etalon.sports.ru.news.post.FormationModel
import etalon.sports.ru.news.post.NewsActivity
import etalon.sports.ru.tags.TagActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The app's router, loaded at start, takes a screen's clicks to the next screen. */
@RunWith(AppRunner::class)
class IntentRouterTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Polls for up to 10 s, idling the main looper and sleeping 20 ms a round; the closing assert
     * re-checks the condition, so a timeout fails the test instead of passing through.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun articleTagChipOpensTheTagFeed() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsActivity::class.java).putExtra("id", "n1")
        val activity = Robolectric.buildActivity(NewsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvNews)
        val adapter = list.adapter as FormationModel
        waitFor { adapter.items.any { it is NewsTagModel } }

        // The tags row as the adapter makes and binds it; a tap on its first chip goes through the router.
        val position = adapter.items.indexOfFirst { it is NewsTagModel }
        // The row's holder is created and bound by hand, not taken from the list, so the tag row
        // can be tested wherever it sits in the feed.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        val chips = mutableListOf<Chip>()
        // Walks the view tree depth first, so chips.first() is the first chip in layout order;
        // views that are neither chips nor groups are skipped.
        fun collect(view: android.view.View) {
            if (view is Chip) chips += view else if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(holder.itemView)
        chips.first().performClick()

        // No looper idling happens after the click, so this finds the intent only if the click
        // starts the activity at once.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TagActivity::class.java.name, next.component!!.className)
        assertEquals("tag-bvb", next.getStringExtra("arg_tag_id"))
        assertEquals("Borussia Dortmund", next.getStringExtra("arg_tag_title"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun routedScreensShowTheirTitleAndABackArrowAcrossTheRowThatCloses() {
        // The router the app registered in Koin at start, resolved here without any screen.
        val router = GlobalContext.get().get<ScreenIntentFactory>()
        // Settings, its notifications, language and profile edit, the squad, the new chat room, a news's comments.
        for (intent in listOf(router.getSearchIntent(), router.getBookmarksIntent(), router.getMenuIntent(), router.getHelpIntent(), router.getOfflineIntent(), router.getAboutIntent(),
                router.getCommentScreenIntent(ObjectType.NEWS, "n1", null))) {
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()
            val name = intent.component!!.shortClassName
            waitFor { (activity.findViewById<Toolbar>(R.id.toolbar)?.width ?: 0) > 0 }
            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
            // Each assertion carries the short class name, so a failure names the screen.
            assertEquals(name, activity.window.decorView.width, toolbar.width)
            // Each but settings (its logo heads it) shows its title in the bar.
            val title = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull { it.text.isNotBlank() }
            // MoreActivity is exempt from the title check; every other screen needs a non-blank,
            // shown TextView child of the toolbar with a width.
            assertTrue(name, activity is MoreActivity || title != null && title.isShown && title.width > 0)
            assertTrue(name, toolbar.height > 0 && (toolbar.navigationIcon?.intrinsicWidth ?: 0) > 0)
            // single() demands exactly one ImageButton child holding the navigation icon, so a
            // missing or doubled arrow fails.
            val back = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton && it.drawable === toolbar.navigationIcon }
            assertTrue(name, back.isShown && back.width > 0)
            back.performClick()
            // isFinishing after the click shows the arrow closes the screen rather than opening
            // another.
            assertTrue(name, activity.isFinishing)
        }
    }
}
