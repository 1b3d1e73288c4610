package etalon.sports.ru.user.ui.blogposts

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.content.model2.BlogModel
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.user.ui.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A user's posts tab: the backend's posts of that user, through UserBlogPostsPresenter and BlogPostsAdapter. */
@RunWith(AppRunner::class)
class BlogPostListFragmentTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aUsersPostsTabListsTheirPosts() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = BlogPostListFragment.newInstance("u2")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).adapter as BlogPostsAdapter

        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.items.any { it is BlogModel }) return@repeat
            Thread.sleep(25)
        }
        assertEquals(listOf("b2", "b3"), adapter.items.filterIsInstance<BlogModel>().map { it.id }.sorted())
    }
}
