package etalon.sports.ru.blogs

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.content.model2.BlockModel
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.content.post.NewsStatusModel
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

/** The blog post screen shows the backend's post: author row, title, body blocks and reactions. */
@RunWith(AppRunner::class)
class BlogPostActivityTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun blogPostOpensWithItsBlocks() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BlogPostActivity::class.java).putExtra("id", "b1")
        val activity = Robolectric.buildActivity(BlogPostActivity::class.java, intent).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.rvBlogPost).adapter as BlogPostAdapter

        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.items.any { it is NewsStatusModel }) return@repeat
            Thread.sleep(25)
        }
        val items = adapter.items
        assertTrue(items.first() is BlogAuthorInfoModel)
        assertEquals("Meine Saison auf der Südtribüne", (items[1] as BlogPostHeaderModel).text)
        assertEquals(2, items.count { it is BlockModel })
        assertEquals("b1", items.filterIsInstance<NewsStatusModel>().single().id)
    }
}
