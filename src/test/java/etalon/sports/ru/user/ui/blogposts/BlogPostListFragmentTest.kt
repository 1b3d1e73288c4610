/*
 * Tests BlogPostListFragment with UserBlogPostsPresenter and BlogPostsAdapter against the
 * BackendRule backend. openTab hosts a fragment, waits for the first BlogModel rows, then keeps
 * scrolling to the last row and laying out so that any further page requests can run, and returns
 * the adapter's items. row lays out one position for taps and bindings. The tests cover the
 * moderator's ban menu, a user's posts listed once, the own tab's create row on the first page
 * only, an error row when the backend is down, and the empty state after the tab's view is
 * recreated.
 */
package etalon.sports.ru.user.ui.blogposts

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.content.model2.BlogModel
import backend.BackendRule
import databinding.CreateBrightBinding
import etalon.sports.ru.AppRunner
import etalon.sports.ru.auth.AuthRepository
import etalon.sports.ru.auth.module.authModule
import etalon.sports.ru.bans.feature.presentation.BanSelectActivity
import etalon.sports.ru.blogs.BlogPostListLoader
import etalon.sports.ru.blogs.MarkerItem
import etalon.sports.ru.cache.CacheModel
import etalon.sports.ru.user.module.coreModule
import etalon.sports.ru.user.ui.R
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The posts tab: a user's posts from the backend, through UserBlogPostsPresenter and BlogPostsAdapter; the own tab adds the create row. */
@RunWith(AppRunner::class)
class BlogPostListFragmentTest {
    @get:Rule
    val server = BackendRule()

    /**
     * Koin's global context is stopped after each test so the next test's application can start
     * its own.
     */
    @After
    fun tearDown() = stopKoin()

    /** Opens the tab, lets the list load and scrolls it to its end (binding the last row), and hands back its rows. */
    private fun openTab(fragment: BlogPostListFragment): List<Any> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.contentRecyclerView)
        val adapter = list.adapter as BlogPostsAdapter
        // Waits at most 10 s for the first BlogModel row, idling the main looper so loaded pages
        // reach the adapter.
        val end = System.currentTimeMillis() + 10_000
        while (adapter.items.none { it is BlogModel } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // 100 rounds of scroll, layout and idle, with about 2 s of sleep in all, leave time for
        // any further page a bound last row requests. A page appended twice would show up as
        // duplicate ids.
        repeat(100) {
            list.scrollToPosition(adapter.itemCount - 1)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 8000)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The adapter's item list is returned as read after the last round.
        return adapter.items
    }

    /** The list's row at [position], laid out. */
    private fun row(fragment: BlogPostListFragment, position: Int): View {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.contentRecyclerView)
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        // The !! fails if the row at position was not bound by this layout.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aModeratorsBanOpensTheBanScreen() {
        // Loads the user and auth modules a host screen would, so AuthRepository can come from
        // Koin.
        loadKoinModules(listOf(coreModule, authModule))
        // Signs in with the account the test expects to see the ban menu item.
        GlobalContext.get().get<AuthRepository>().googleSignIn("google-anna").blockingGet()
        val fragment = BlogPostListFragment.newInstance("u2")
        // The index of the first post row, past any rows listed before the posts.
        val position = openTab(fragment).indexOfFirst { it is BlogModel }
        row(fragment, position).findViewById<View>(R.id.imgMore).performClick()
        // The row's overflow opens a popup whose content is a ListView of MenuItemImpl; invoke
        // runs the "Ban user" item as a tap would.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        (0 until menu.adapter.count).map { menu.adapter.getItem(it) as MenuItemImpl }.single { it.title == "Ban user" }.invoke()

        val ban = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(BanSelectActivity::class.java.name, ban.component!!.className)
        // The ban screen gets the post's author as "user_id".
        assertEquals("u2", ban.getStringExtra("user_id"))
    }

    @Test
    fun aUsersPostsTabListsTheirPostsOnce() {
        val items = openTab(BlogPostListFragment.newInstance("u2"))
        // A page shorter than 20 is the last: binding its last row asks for no further page.
        assertEquals(listOf("b2", "b3"), items.filterIsInstance<BlogModel>().map { it.id }.sorted())
    }

    @Test
    fun theOwnPostsTabStartsWithTheCreateRowOnTheFirstPageOnly() {
        // The no-argument constructor gives the own posts tab of the signed-in user.
        server.signIn("google-kai")
        val fragment = BlogPostListFragment()
        val items = openTab(fragment)
        assertTrue(items.first() is MarkerItem)
        // The create row says what it does, at a size a finger can hit.
        val create = CreateBrightBinding.bind(row(fragment, 0)).button
        assertEquals("Write a post", create.text.toString())
        // The button height is compared in pixels.
        assertTrue(create.height >= 48)
        assertEquals(listOf("b2", "b3"), items.filterIsInstance<BlogModel>().map { it.id }.sorted())

        val loader = GlobalContext.get().get<BlogPostListLoader>()
        // Asks the loader for the own list with argument 2 on an io thread; that result must hold
        // no create-row MarkerItem.
        assertTrue(loader.getCurrentUserBlogPostList2(2).subscribeOn(Schedulers.io()).blockingGet().none { it is MarkerItem })
    }

    @Test
    fun aFailedFirstLoadOfTheOwnPostsShowsTheErrorRow() {
        server.signIn("google-kai")
        // Stopping the backend after sign-in makes the tab's first load fail.
        server.backend.stop()
        val fragment = BlogPostListFragment()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).adapter as BlogPostsAdapter
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 s for a CacheModel to appear among the rows, idling the main looper
        // between checks.
        while (adapter.items.none { it is CacheModel } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The first page's progress row is listed, so the error goes into the list as its row.
        assertTrue(adapter.items.any { it is CacheModel })
    }

    @Test
    fun theEmptyStateShowsOnTheTabsRecreatedView() {
        // u3 has no posts. The tab's view is destroyed and made again, as for a page the pager
        // detaches or a screen back from the back stack; the list then loads again into it.
        val fragment = BlogPostListFragment.newInstance("u3")
        val manager = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager
        // The header is looked up again on each call because detach and attach replace the
        // fragment's view.
        val header = { fragment.requireView().findViewById<TextView>(R.id.header) }
        // Polls until the header has text or 10 s pass, and never throws, so the assertions below
        // report the failure.
        val waitForEmptyState = {
            val end = System.currentTimeMillis() + 10_000
            while (header().text.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitForEmptyState()
        // Detach destroys the fragment's view but keeps the fragment; the idle lets pending work
        // on the main looper run before attach builds a new view.
        manager.beginTransaction().detach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        manager.beginTransaction().attach(fragment).commitNow()
        waitForEmptyState()
        // The empty-state text must appear in the new view, not just the old one.
        assertEquals("Nothing here yet", header().text.toString())
        assertEquals(View.VISIBLE, header().visibility)
    }
}
