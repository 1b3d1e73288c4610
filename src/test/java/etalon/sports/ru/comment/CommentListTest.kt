/*
 * Checks the comment list of news "n1" both through CommentListActivity and directly through the
 * CommentPresenter that Koin builds with a recording view. Screen tests poll the adapter's items;
 * presenter tests call methods in a fixed order and compare the ordered events that RecordingView
 * collects with the backend store and its request log. Sessions come from BackendRule.signIn or
 * from writing a token into app preferences, and stopping the backend exercises the cached path.
 * Koin is stopped after each test, and presenter tests load the comment, database and core modules
 * first.
 */
package etalon.sports.ru.comment

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.long
import etalon.sports.ru.AppRunner
import etalon.sports.ru.ObjectType
import etalon.sports.ru.R
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.comment.list.CommentListActivity
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.comment.module.CommentModule2
import etalon.sports.ru.user.module.coreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The comments of a post against the stand-in backend: the list shows the post's comments with
 * their replies, a signed-in user's new comment is posted and shown first, and a comment is edited
 * (an unchanged text sends nothing) and deleted.
 */
@RunWith(AppRunner::class)
class CommentListTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Polls for up to 10 s, then asserts the condition, so a timeout fails the test at this call.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * The object type cast makes putExtra take its Parcelable overload.
     */
    private fun openComments(): Pair<FragmentActivity, RecyclerView> {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentListActivity::class.java)
            .putExtra("news_id", "n1")
            .putExtra("object_type", ObjectType.NEWS as android.os.Parcelable)
        val activity = Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvComment)
        return activity to list
    }

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.items() = (adapter as app.commentlist.CommentListAdapter).items as List<Any>

    @Test
    fun commentsOfANewsLoadWithTheirReplies() {
        val (_, list) = openComments()
        waitFor { list.items().any { it is CommentModel } }

        val comments = list.items().filterIsInstance<CommentModel>()
        // The top-level comments of n1 are c1 and c4, in whatever order.
        assertEquals(setOf("c1", "c4"), comments.map { it.id }.toSet())
        // A thread shows its reply count and its best reply (the list asks for one reply a thread).
        val thread = list.items().filterIsInstance<app.comment2.CommentPosition>().single()
        // The thread item pairs comment c1 with the number 2.
        assertEquals("c1" to 2, thread.comment.id to thread.position)
        // Exactly one child row is shown, and it belongs to thread c1.
        assertEquals("c1", list.items().filterIsInstance<ChildCommentModel>().single().threadId)
    }

    @Test
    fun postedCommentIsStoredAndShownFirst() {
        server.signIn("google-kai")
        val (activity, list) = openComments()
        waitFor { list.items().any { it is CommentModel } }

        activity.findViewById<EditText>(R.id.editComment).setText("Starkes Spiel heute")
        activity.findViewById<android.view.View>(R.id.imgSend).performClick()
        // The new comment must become the list's first item, not merely appear.
        waitFor { (list.items().first() as? CommentModel)?.text == "Starkes Spiel heute" }

        val stored = server.backend.store.all("comments").single { it["text"] == "Starkes Spiel heute" }
        assertEquals("n1", stored["objectId"])
        // The stored comment hangs on n1 and carries the signed-in user u2.
        assertEquals("u2", (stored["user"] as Map<*, *>)["id"])
    }

    /** Records what the presenter hands its view. */
    private class RecordingView : CommentView {
        /**
         * Every callback that reports something appends here in call order, so tests can assert by
         * index.
         */
        val events = mutableListOf<Any>()
        override fun handleServerError(exception: ServerErrorException) { events += exception }
        override fun showNewComment(comment: CommentModel) { events += comment }
        /**
         * Only calls that show an error are recorded; hiding calls leave no trace.
         */
        override fun showSendError(show: Boolean, error: Throwable?, text: String?, resend: Boolean) { if (show) events += "send error" }
        override fun showEditedComment(comment: CommentModel) { events += "edited ${comment.text}" }
        /**
         * Progress is ignored so it cannot shift the indices of the recorded events.
         */
        override fun showEditProgress(show: Boolean) {}
        override fun onDeleteCommentError(show: Boolean, commentType: ObjectType, objectId: String, siteId: String, error: Throwable?) {
            if (show) events += "delete error"
        }
        override fun showComment(model: CommentModel) { events += "deleted ${model.id}" }
        /**
         * add keeps the whole list as one event; += with a list would add its elements one by one.
         */
        override fun showComments(list: List<Any>) { events.add(list) }
        override fun showChildCommentList(list: List<Any>) { events.add(list.map { (it as app.comment2.Comment).id }) }
        override fun showChildComment(model: ChildCommentModel) { events += "reply ${model.parentId} in ${model.threadId}" }
    }

    /**
     * The view, object type, news id and a null argument are handed to the presenter's Koin
     * definition as parameters.
     */
    private fun presenter(view: CommentView): CommentPresenter {
        loadKoinModules(listOf(CommentModule2.module, CommentModule2.databaseModule, coreModule))
        return GlobalContext.get().get { parametersOf(view, ObjectType.NEWS, "n1", null) }
    }

    @Test
    fun replyGoesIntoItsThreadButNotFromABannedUser() {
        server.signIn("google-kai")
        val view = RecordingView()
        val presenter = presenter(view)

        presenter.getChildCommentList(ObjectType.NEWS, "n1", "c1")
        waitFor { view.events.isNotEmpty() }
        // The child list of c1 arrives first as the ids c1, c2 and c3.
        assertEquals(listOf("c1", "c2", "c3"), view.events[0])

        // cancelComment with c2 followed by likeComment is expected to produce a reply to c2
        // within thread c1.
        presenter.cancelComment("c2")
        presenter.likeComment(ObjectType.NEWS, "n1", "Sehe ich auch so")
        waitFor { view.events.size == 2 }
        assertEquals("reply c2 in c1", view.events[1])

        // Mia (u3) is banned in the data: her session posts nothing.
        server.backend.store.sessions["token-u3"] = server.backend.store.need("users", "u3")
        // Writing the session_token preference switches the app's requests to Mia's session
        // without a new sign-in.
        var token by etalon.sports.ru.preference.AppPreferences(RuntimeEnvironment.getApplication()).stringProperty("session_token", "")
        token = "token-u3"
        presenter.likeComment(ObjectType.NEWS, "n1", "Gesperrt")
        waitFor { "send error" in view.events }
        // Besides the error, the backend must hold no comment with that text.
        assertTrue(server.backend.store.all("comments").none { it["text"] == "Gesperrt" })
    }

    @Test
    fun ownCommentIsEditedOnlyWhenChangedAndThenDeleted() {
        server.signIn("google-kai")
        val view = RecordingView()
        val presenter = presenter(view)

        // replyToComment with c1 and deleteComment2 with c1's current text set up the edit; the
        // first send repeats that text and the second changes it.
        presenter.replyToComment("c1")
        presenter.deleteComment2("Verdienter Sieg, starke zweite Halbzeit!")
        presenter.sendComment(ObjectType.NEWS, "n1", "Verdienter Sieg, starke zweite Halbzeit!")
        presenter.sendComment(ObjectType.NEWS, "n1", "Verdienter Sieg!")
        waitFor { view.events.isNotEmpty() }
        // Exactly one event: the unchanged text produced neither a request result nor an error.
        assertEquals(listOf<Any>("edited Verdienter Sieg!"), view.events)
        assertEquals("Verdienter Sieg!", server.backend.store.need("comments", "c1")["text"])

        presenter.openComment(ObjectType.NEWS, "n1", "c1")
        waitFor { view.events.size == 2 }
        assertEquals("deleted c1", view.events[1])
        // Deletion keeps the comment in the store with isDeleted set to true.
        assertEquals(true, server.backend.store.need("comments", "c1")["isDeleted"])
    }

    @Test
    fun aNextPageAskedForAgainWhileItLoadsIsFetchedOnce() {
        val c4 = server.backend.store.all("comments").single { it["id"] == "c4" }
        // Adds 23 copies of c4 without its id, each 1000 ms older than the last: copy 0 is 1 s
        // before c4, copy 22 is 23 s before.
        repeat(23) { i -> server.backend.store.add("comments", "Comment", c4 - "id" + mapOf("text" to "Kommentar $i", "ctime" to c4["ctime"].long() - 1000 * (i + 1))) }
        val view = RecordingView()
        val presenter = presenter(view)
        presenter.refreshComments()
        waitFor { view.events.isNotEmpty() }
        // The page request is taken to be the same operation as the last one sent, and the count
        // of identical requests is the baseline.
        val operation = server.backend.requests.last()
        val sent = server.backend.requests.count { it == operation }

        // The list asks on every bind of the row near its end, here twice before the page arrives.
        val last = (view.events[0] as List<*>).filterIsInstance<CommentModel>().last()
        presenter.loadPage(last.timestamp, last.rating)
        presenter.loadPage(last.timestamp, last.rating)
        waitFor { view.events.size >= 2 }
        // Two loadPage calls with the same cursor must add exactly one request.
        assertEquals(sent + 1, server.backend.requests.count { it == operation })
    }

    @Test
    fun offlineTheCachedCommentsShowUnderTheCacheMarker() {
        val view = RecordingView()
        val presenter = presenter(view)
        presenter.refreshComments()
        waitFor { view.events.isNotEmpty() }

        // With the backend stopped, the second refresh can only be answered from what the first
        // one cached.
        server.backend.stop()
        presenter.refreshComments()
        waitFor { view.events.size == 2 }
        val offline = view.events[1] as List<*>
        // The offline list leads with a CacheModel, then the same c1 and c4.
        assertTrue(offline.first() is etalon.sports.ru.cache.CacheModel)
        assertEquals(setOf("c1", "c4"), offline.filterIsInstance<CommentModel>().map { it.id }.toSet())
    }
}
