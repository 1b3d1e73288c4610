/*
 * Tests UserCommentsFragment against the BackendRule backend. One test loads a user's history and
 * counts the comment and chat-message rows in HistoryAdapter. The other test starts with the
 * backend stopped, recreates the fragment's view by detaching and attaching it, and checks that
 * the error text shows in the new view. Both load the user core Koin module first and poll through
 * waitFor, and Koin is stopped after each test.
 */
package etalon.sports.ru.user.ui.history

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.user.ui.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import etalon.sports.ru.user.module.coreModule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A user's comment history lists their comments and chat messages from the backend, newest first. */
@RunWith(AppRunner::class)
class UserCommentsFragmentTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Polls for up to 10 s, idling the main looper so loaded results reach the views. It does not
     * throw on timeout; the assertions after it report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun listsTheUsersCommentsAndMessages() {
        // The profile (its host) loads the user part's mappers.
        loadKoinModules(coreModule)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = UserCommentsFragment.newInstance("u2")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as HistoryAdapter
        // Waits for at least 13 items, because the adapter can also hold rows other than comments
        // and messages.
        waitFor { adapter.items.size >= 13 }
        // Unspecified measure specs followed by a fixed 1080×1920 layout bind the list's rows.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)

        // Other row types are filtered out so that only comments and chat messages are counted.
        val rows = adapter.items.filter { it is CommentModel || it is ChatMessage }
        assertEquals(13, rows.size)
        assertEquals(3, rows.count { it is CommentModel })
        assertEquals(10, rows.count { it is ChatMessage })
    }

    @Test
    fun aLoadErrorShowsOnTheRecreatedView() {
        loadKoinModules(coreModule)
        // Stopping the backend before the fragment opens makes its first load fail.
        server.backend.stop()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = UserCommentsFragment.newInstance("u2")
        val manager = activity.supportFragmentManager
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Reads the first child of layoutError's first child group as a TextView. The as? casts
        // give null while that structure is not in place, which keeps the wait below polling.
        val shown = { (fragment.requireView().findViewById<ViewGroup>(R.id.layoutError).getChildAt(0) as? ViewGroup)?.getChildAt(0) as? TextView }
        waitFor { shown()?.text?.isNotEmpty() == true }
        // The view is destroyed and made again, as for a screen back from the back stack; its
        // reload fails too, and the error with its retry shows in the new view.
        manager.beginTransaction().detach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        manager.beginTransaction().attach(fragment).commitNow()
        waitFor { shown()?.text?.isNotEmpty() == true }
        // The error text must be in the recreated view, not only in the destroyed one.
        assertEquals("No connection to the server", shown()?.text?.toString())
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.layoutError).visibility)
    }
}
