package etalon.sports.ru.news.post

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.content.model2.SubtitleModel
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.content.post.NewsHeaderModel
import etalon.sports.ru.content.post.NewsStatusModel
import etalon.sports.ru.news.R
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

/** The article screen: it shows the backend's article with its blocks, and a like changes the article's rating. */
@RunWith(AppRunner::class)
class NewsActivityTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    private fun open(id: String): NewsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsActivity::class.java).putExtra("id", id)
        return Robolectric.buildActivity(NewsActivity::class.java, intent).setup().get()
    }

    private fun NewsActivity.rows(): List<Any> = (findViewById<RecyclerView>(R.id.rvNews).adapter as FormationModel).items

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun articleShowsItsBlocks() {
        val activity = open("n1")
        waitFor { activity.rows().any { it is NewsStatusModel } }

        val rows = activity.rows()
        val header = rows.first() as NewsHeaderModel
        assertEquals(server.backend.store.need("news", "n1")["title"], header.title)
        // The body's subtitle block arrives as its own row, as the stand-in's data holds it.
        assertEquals(1, rows.count { it is SubtitleModel })
    }

    @Test
    fun likeRaisesTheArticlesRating() {
        server.signIn("google-anna")
        val activity = open("n1")
        waitFor { activity.rows().any { it is NewsStatusModel } }
        val before = activity.rows().filterIsInstance<NewsStatusModel>().single().likesCount

        // The reaction row as the adapter makes and binds it; its like button goes through the screen's listener.
        val list = activity.findViewById<RecyclerView>(R.id.rvNews)
        val adapter = list.adapter as FormationModel
        val position = activity.rows().indexOfFirst { it is NewsStatusModel }
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        holder.itemView.findViewById<android.view.View>(etalon.sports.ru.content.ViewIds.thirdIcon).performClick()

        waitFor { activity.rows().filterIsInstance<NewsStatusModel>().single().likesCount == before + 1 }
        assertTrue(server.backend.store.all("reactions").any { it["objectID"] == "n1" && it["reactionType"] == "LIKE" })
    }
}
