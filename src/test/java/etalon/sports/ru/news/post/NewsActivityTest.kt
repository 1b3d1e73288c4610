/*
 * Opens the article screen under Robolectric with an intent carrying the article id and an
 * optional photo. Each test then works the screen's list, reading the adapter's item models to
 * check what the backend returned and what user actions send back. Loading is asynchronous, so
 * waitFor idles the main looper and sleeps until a condition holds or 10 seconds pass. The row
 * helper scrolls an item to the top and forces a measure and layout so its view holder exists;
 * other tests create and bind a holder straight from the adapter. Actions are checked through
 * several routes: intents recorded by Robolectric, the latest popup or dialog, and the backend
 * store.
 */
package etalon.sports.ru.news.post

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.model2.PollModel
import app.content.model2.SizedImageModel
import app.content.model2.SubtitleModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.comment.CommentIds
import etalon.sports.ru.comment.list.CommentListActivity
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.content.ViewIds
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.content.model.PhotoModel
import etalon.sports.ru.content.post.NewsHeaderModel
import etalon.sports.ru.content.post.NewsStatusModel
import etalon.sports.ru.content.ui.poll.PollView
import etalon.sports.ru.content.utils.ImageFullscreenActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The article screen: it shows the backend's article with its blocks, and a like changes the article's rating. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NewsActivityTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * This builds NewsActivity through create, start and resume, with the id under "id" and the
     * photo under "news_photo". A null photo is still put as an extra.
     */
    private fun open(id: String, photo: PhotoLabelModel? = null): NewsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsActivity::class.java).putExtra("id", id).putExtra("news_photo", photo)
        return Robolectric.buildActivity(NewsActivity::class.java, intent).setup().get()
    }

    /** The row of the first item that [matches], scrolled to the top of the screen's list. */
    private fun NewsActivity.row(matches: (Any) -> Boolean): View {
        val list = findViewById<RecyclerView>(R.id.rvNews)
        // indexOfFirst gives -1 when no row matches, and the !! on the return line then fails, so
        // callers wait for the matching model first.
        val position = rows().indexOfFirst(matches)
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        // Scrolling only asks for a new position. Measuring and laying out at the list's current
        // size apply it at once, so the view holder exists before it is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The adapter's items are the screen's models, so tests read state from them rather than from
     * views.
     */
    private fun NewsActivity.rows(): List<Any> = (findViewById<RecyclerView>(R.id.rvNews).adapter as FormationModel).items

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // This is asserted again after the loop so a timeout fails here instead of at a later,
        // less clear line.
        assertTrue(condition())
    }

    @Test
    fun articleShowsItsBlocks() {
        // The list hands on its photo, which may have no url: the article's cover then shows.
        val activity = open("n1", PhotoLabelModel(PhotoModel(null)))
        // The status row is taken as the sign that the article has loaded.
        waitFor { activity.rows().any { it is NewsStatusModel } }
        // There is exactly one photo row, and its url ends with the article's cover path, so the
        // null-url photo passed in was replaced.
        assertTrue(activity.rows().filterIsInstance<PhotoLabelModel>().single().photo!!.url!!.endsWith("images/news-1.png"))

        val rows = activity.rows()
        val header = rows.first() as NewsHeaderModel
        // The header's title must equal the title the backend store holds for n1.
        assertEquals(server.backend.store.need("news", "n1")["title"], header.title)
        // The body's subtitle block arrives as its own row, as the stand-in's data holds it.
        assertEquals(1, rows.count { it is SubtitleModel })
    }

    @Test
    fun likeRaisesTheArticlesRating() {
        // Signing in before opening makes the like request go out as a signed-in user.
        server.signIn("google-anna")
        val activity = open("n1")
        waitFor { activity.rows().any { it is NewsStatusModel } }
        val before = activity.rows().filterIsInstance<NewsStatusModel>().single().likesCount

        // The reaction row as the adapter makes and binds it; its like button goes through the screen's listener.
        val list = activity.findViewById<RecyclerView>(R.id.rvNews)
        val adapter = list.adapter as FormationModel
        val position = activity.rows().indexOfFirst { it is NewsStatusModel }
        // Creating and binding a holder by hand yields the row's views with their listeners set,
        // without the row having to be on screen.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        holder.itemView.findViewById<android.view.View>(etalon.sports.ru.content.ViewIds.thirdIcon).performClick()

        // The count in the model must rise by exactly one (12 becomes 13, say), which shows the
        // screen updated its own model after the request.
        waitFor { activity.rows().filterIsInstance<NewsStatusModel>().single().likesCount == before + 1 }
        assertTrue(server.backend.store.all("reactions").any { it["objectID"] == "n1" && it["reactionType"] == "LIKE" })
    }

    @Test
    fun pollTakesAVote() {
        val activity = open("n6")
        waitFor { activity.rows().any { it is PollModel } }
        // Only the poll row's direct children that are PollView count as options; nested views are
        // not searched.
        val options = (activity.row { it is PollModel } as ViewGroup).children.filterIsInstance<PollView>().toList()
        assertEquals(3, options.size)
        // This taps the second option, the one whose id o2 the vote is checked against.
        options[1].performClick()

        waitFor { activity.rows().filterIsInstance<PollModel>().single().voteInfo?.votedOption?.id == "o2" }
        // The model's vote count for o2 after the vote must be 46.
        assertEquals(46, activity.rows().filterIsInstance<PollModel>().single().optionList.single { it.id == "o2" }.votesCount)
    }

    @Test
    fun reactionRowSharesAndOpensCommentsAndImages() {
        val activity = open("n1")
        waitFor { activity.rows().any { it is NewsStatusModel } }
        val status = activity.row { it is NewsStatusModel }
        for (icon in listOf(ViewIds.firstIcon, ViewIds.secondIcon, ViewIds.thirdIcon)) {
            // Each icon must be at least 40 pixels wide and tall after layout.
            assertTrue(status.findViewById<View>(icon).width >= 40 && status.findViewById<View>(icon).height >= 40)
        }

        status.findViewById<View>(ViewIds.firstIcon).performClick()
        // Share goes through the system chooser, not a fixed target.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        // The status row's secondary text opens the comment list for this article.
        status.findViewById<View>(ViewIds.secondaryText).performClick()
        val comments = shadowOf(activity).nextStartedActivity
        assertEquals(CommentListActivity::class.java.name, comments.component!!.className)
        assertEquals("n1", comments.getStringExtra("news_id"))

        // Tapping the image row must open full screen with the first image model's url as the
        // photo_url extra.
        activity.row { it is SizedImageModel }.performClick()
        val image = shadowOf(activity).nextStartedActivity
        assertEquals(ImageFullscreenActivity::class.java.name, image.component!!.className)
        assertEquals(activity.rows().filterIsInstance<SizedImageModel>().first().url, image.getStringExtra("photo_url"))
    }

    @Test
    fun commentComplaintNamesTheComment() {
        server.signIn("google-kai")
        val activity = open("n1")
        waitFor { activity.rows().any { it is CommentModel } }
        // The first comment whose author id is not u2 is the one reported, and its id is compared
        // with the stored complaint at the end.
        val comment = activity.rows().filterIsInstance<CommentModel>().first { it.user.id != "u2" }
        activity.row { it === comment }.findViewById<View>(CommentIds.moreIcon).performClick()
        // The more icon shows a popup menu, and its items are read from the list inside the latest
        // popup window.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        (0 until menu.adapter.count).map { menu.adapter.getItem(it) as MenuItemImpl }.single { it.itemId == CommentIds.reportItem }.invoke()

        // The complaint dialog opens asynchronously, so the wait is for the latest dialog to
        // become a MaterialDialog.
        waitFor { ShadowDialog.getLatestDialog() is MaterialDialog }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getInputField().setText("spam")
        // The positive button sends the typed reason.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { server.backend.store.all("complaints").isNotEmpty() }
        val complaint = server.backend.store.all("complaints").single()
        assertEquals(comment.id, complaint["commentId"])
        // The complaint must name both the comment and the article it belongs to.
        assertEquals("n1", complaint["objectId"])
    }

    @Test
    fun typedCommentIsSentAndShown() {
        server.signIn("google-kai")
        val activity = open("n1")
        waitFor { activity.rows().any { it is NewsStatusModel } }
        // The window has no bar of its own above the screen's toolbar.
        assertEquals(null, activity.supportActionBar)
        // Under the list: a hinted input across the row and a worded send button, off while blank.
        val input = activity.findViewById<EditText>(R.id.inputText)
        val send = activity.findViewById<TextView>(R.id.submitButton)
        // The input must be wider than twice the button, so it spans most of the row.
        assertTrue(input.isShown && input.hint.isNotEmpty() && input.width > 2 * send.width)
        // 48 dp is turned into pixels through the display density; at density 2, for example, the
        // button must be at least 96 px tall.
        assertTrue(send.isShown && send.text.isNotEmpty() && send.height >= 48 * activity.resources.displayMetrics.density && !send.isEnabled)

        input.setText("Starke zweite Halbzeit")
        // Typing any text enables the send button, which starts disabled while the input is blank.
        assertTrue(send.isEnabled)
        send.performClick()
        // The new comment must appear as a row in the screen's own list before the backend store
        // is checked.
        waitFor { activity.rows().any { it is CommentModel && it.text == "Starke zweite Halbzeit" } }
        assertTrue(server.backend.store.all("comments").any { it["objectId"] == "n1" && it["text"] == "Starke zweite Halbzeit" })
    }
}
