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

/** The tag feed screen: opened with a tag (as IntentRouter.getShareIntent opens it), it lists the backend's articles of that tag. */
@RunWith(AppRunner::class)
class TagActivityTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun tagFeedListsTheTagsArticles() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TagActivity::class.java)
            .putExtra("arg_tag_id", "tag-pokal").putExtra("arg_tag_title", "Pokal").putExtra("arg_tag_type", TagTypeEnum.TOURNAMENT as android.os.Parcelable)
        val activity = Robolectric.buildActivity(TagActivity::class.java, intent).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.recycler).adapter as NewsAdapter

        val end = System.currentTimeMillis() + 10_000
        while (adapter.items.none { it is NewsItem } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val news = adapter.items.filterIsInstance<NewsItem>()
        assertEquals(listOf("n3"), news.map { it.id })
        assertTrue(news.single().tags.any { it.id == "tag-pokal" })
    }
}
