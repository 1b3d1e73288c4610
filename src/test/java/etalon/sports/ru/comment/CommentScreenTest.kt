/*
 * Opens CommentListActivity for news "n1" on a fixed phone size and checks layout and taps on
 * real, visible views while the backend records what they send. open builds the screen with
 * optional extras, row waits until a top-level comment's row is laid out, and onScreen tests that
 * a view has visible area. Assertions mix view state, the intents the activity starts and rows in
 * the backend store.
 */
package etalon.sports.ru.comment

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.long
import etalon.sports.ru.AppRunner
import etalon.sports.ru.ObjectType
import etalon.sports.ru.R
import etalon.sports.ru.auth.ui.AuthActivity
import etalon.sports.ru.comment.list.CommentListActivity
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.user.ui.UserActivity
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

/**
 * The comment screen of a news on a phone against the stand-in backend: its input and each row's
 * controls lie on screen, a like from the list is stored, the list pages on, the reply panel opens
 * on a reply, an author's avatar opens their profile, and a signed-out send asks to sign in.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CommentScreenTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Polls for up to 10 s, then asserts, so a timeout fails here.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun open(extras: Intent.() -> Unit = {}): FragmentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentListActivity::class.java)
            .putExtra("news_id", "n1")
            .putExtra("object_type", ObjectType.NEWS as android.os.Parcelable)
            .apply(extras)
        // visible() attaches the window, without which getGlobalVisibleRect would report nothing.
        return Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().visible().get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.items() = (adapter as app.commentlist.CommentListAdapter).items as List<Any>

    /** The row of the top-level comment with this id, once it is laid out. */
    private fun FragmentActivity.row(id: String): View {
        val list = findViewById<RecyclerView>(R.id.rvComment)
        // Waits until the comment is in the items and its view holder exists; an index of -1 keeps
        // the wait going.
        waitFor { list.items().indexOfFirst { (it as? CommentModel)?.id == id }.let { it >= 0 && list.findViewHolderForAdapterPosition(it) != null } }
        return list.findViewHolderForAdapterPosition(list.items().indexOfFirst { (it as? CommentModel)?.id == id })!!.itemView
    }

    /**
     * True only when some part of the view is inside the window with non-zero width and height.
     */
    private fun View.onScreen() = Rect().let { getGlobalVisibleRect(it) && it.width() > 0 && it.height() > 0 }

    @Test
    fun theInputAndEachRowsControlsLieOnScreen() {
        val activity = open()
        val row = activity.row("c1")

        assertTrue(activity.findViewById<View>(R.id.editComment).onScreen() && activity.findViewById<View>(R.id.imgSend).onScreen())
        for (id in listOf(R.id.nameView, R.id.commentView, R.id.likeButton, R.id.dislikeButton, R.id.moreIcon, R.id.btnReplies)) {
            // The failure message names the resource entry of the view that is off screen.
            assertTrue(row.resources.getResourceEntryName(id), row.findViewById<View>(id).onScreen())
        }
        // A row is a comment's height, and its name stands above its text.
        assertTrue(row.height < activity.findViewById<View>(R.id.rvComment).height / 2)
        assertTrue(row.findViewById<View>(R.id.nameView).bottom <= row.findViewById<View>(R.id.commentView).top)
    }

    @Test
    fun aReplyInAThreadOpensTheReplyPanelOnIt() {
        server.signIn("google-kai")
        // Opening on thread c1 with message c2 and the show-reply flag should show the reply panel
        // aimed at c2.
        val activity = open { putExtra("thread_comment_id", "c1"); putExtra("message_id", "c2"); putExtra("is_show_reply", true) }
        val panel = activity.findViewById<View>(R.id.ltEdit)
        waitFor { panel.isShown }
        assertEquals("Anna Becker", panel.findViewById<TextView>(R.id.replyButton).text.toString())
    }

    @Test
    fun aLikeFromTheListIsStoredAndCounted() {
        server.signIn("google-kai")
        val activity = open()
        activity.row("c4").findViewById<View>(R.id.likeButton).performClick()
        // The row is looked up again because the like rebinds it; its rating reads "1" once
        // counted.
        waitFor { activity.row("c4").findViewById<TextView>(R.id.ratingText).text.toString() == "1" }
        val reaction = server.backend.store.all("reactions").single { it["objectID"] == "c4" }
        // The stored reaction on c4 is a LIKE by user u2.
        assertEquals("LIKE" to "u2", reaction["reactionType"] to (reaction["user"] as Map<*, *>)["id"])
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        // 23 more comments on the news beside c1 and c4: the first page takes 20, the next the rest.
        val comments = server.backend.store.all("comments")
        val c4 = comments.single { it["id"] == "c4" }
        repeat(23) { i -> server.backend.store.add("comments", "Comment", c4 - "id" + mapOf("text" to "Kommentar $i", "ctime" to c4["ctime"].long() - 1000 * (i + 1))) }
        val list = open().findViewById<RecyclerView>(R.id.rvComment)
        // 2 existing comments plus 23 added make 25; the first page shows 20.
        waitFor { list.items().count { it is CommentModel } == 20 }

        list.scrollToPosition(list.items().size - 1)
        // Scrolling to the last item asks for the next page, bringing the count to all 25.
        waitFor { list.items().count { it is CommentModel } == 25 }
    }

    @Test
    fun afterAReplyInAThreadTheInputTakesTextAgain() {
        server.signIn("google-kai")
        val activity = open { putExtra("thread_comment_id", "c1") }
        waitFor { (activity.findViewById<RecyclerView>(R.id.rvComment).adapter?.itemCount ?: 0) > 0 }
        val input = activity.findViewById<EditText>(R.id.editComment)
        input.setText("Sehe ich auch so")
        activity.findViewById<View>(R.id.imgSend).performClick()
        // The send button showing again marks the end of the send, after which the input is
        // checked.
        waitFor { server.backend.store.all("comments").any { it["text"] == "Sehe ich auch so" } && activity.findViewById<View>(R.id.imgSend).isShown }
        // The input must again take focus by touch and have a real input type after the reply.
        assertTrue(input.isFocusableInTouchMode && input.inputType != InputType.TYPE_NULL)
    }

    @Test
    fun anAuthorsAvatarOpensTheirProfile() {
        val activity = open()
        activity.row("c4").findViewById<View>(R.id.imgAvatar).performClick()
        val next = shadowOf(activity).nextStartedActivity
        // The author of c4 is u1, so the tap must start UserActivity with user_id u1.
        assertEquals(UserActivity::class.java.name to "u1", next.component?.className to next.getStringExtra("user_id"))
    }

    @Test
    fun signedOutASendAsksToSignIn() {
        val activity = open()
        // Waiting for c1's row ensures the list has loaded before the send.
        activity.row("c1")
        activity.findViewById<EditText>(R.id.editComment).setText("Hallo")
        activity.findViewById<View>(R.id.imgSend).performClick()
        // With nobody signed in, the send starts AuthActivity; the waitFor assertion fails the
        // test otherwise.
        waitFor { shadowOf(activity).peekNextStartedActivity()?.component?.className == AuthActivity::class.java.name }
    }
}
