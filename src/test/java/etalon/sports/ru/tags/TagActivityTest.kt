package etalon.sports.ru.tags

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.content.model2.NewsItem
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.content.enums.TagTypeEnum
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

/** The tag feed screen: opened with a tag (as IntentRouter.getShareIntent opens it), it lists the backend's articles of that tag. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TagActivityTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun tagFeedListsTheTagsArticles() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TagActivity::class.java)
            .putExtra("arg_tag_id", "tag-bvb").putExtra("arg_tag_title", "Borussia Dortmund").putExtra("arg_tag_type", TagTypeEnum.TEAM as android.os.Parcelable)
        val activity = Robolectric.buildActivity(TagActivity::class.java, intent).setup().get()
        assertEquals(null, activity.supportActionBar)
        val adapter = activity.findViewById<RecyclerView>(R.id.recycler).adapter as NewsAdapter

        val end = System.currentTimeMillis() + 10_000
        while (adapter.items.none { it is NewsItem } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val news = adapter.items.filterIsInstance<NewsItem>()
        // The club's tag is on every article and on the posts too; the feed lists the articles.
        assertEquals((1..8).map { "n$it" }, news.map { it.id }.sorted())
        assertTrue(news.all { item -> item.tags.any { it.id == "tag-bvb" } })
        // The toolbar with the tag's name sits at the top of the screen, above the list.
        val toolbar = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        assertEquals("Borussia Dortmund", toolbar.title)
        assertEquals(0, toolbar.top)
        assertTrue(toolbar.height > 0 && toolbar.bottom <= activity.findViewById<android.view.View>(R.id.refresher).top)
    }
}
