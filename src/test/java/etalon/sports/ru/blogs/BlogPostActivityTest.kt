/*
 * Opens BlogPostActivity for a backend post on a phone-sized screen and checks its rows, the
 * author name's link and the popup menu behind the more button. The helpers build on each other:
 * open waits for the status row, authorView forces a layout so row 0 has views, menu clicks more
 * and reads the latest popup window's items, and pick invokes one by title. Signing in as
 * google-anna gives edit, delete and ban entries; signing in as google-kai gives the report
 * entries.
 */
package etalon.sports.ru.blogs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.recyclerview.widget.RecyclerView
import app.content.model2.BlockModel
import backend.BackendRule
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import etalon.sports.ru.AppRunner
import etalon.sports.ru.auth.AuthRepository
import etalon.sports.ru.auth.module.authModule
import etalon.sports.ru.bans.feature.presentation.BanSelectActivity
import etalon.sports.ru.blogs.create.CreateBlogPostActivity
import etalon.sports.ru.content.post.NewsStatusModel
import etalon.sports.ru.user.module.coreModule
import etalon.sports.ru.user.ui.UserActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The blog post screen shows the backend's post: author row, title, body blocks and reactions; its menu follows the signed-in user. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BlogPostActivityTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    /** Signs in through the app, which keeps the user that the post menu asks about. */
    private fun signIn(token: String) {
        // Both modules are loaded first so AuthRepository can be resolved with everything it
        // needs.
        loadKoinModules(listOf(coreModule, authModule))
        GlobalContext.get().get<AuthRepository>().googleSignIn(token).blockingGet()
    }

    private fun open(id: String): BlogPostActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BlogPostActivity::class.java).putExtra("id", id)
        val activity = Robolectric.buildActivity(BlogPostActivity::class.java, intent).setup().get()
        // The NewsStatusModel row counts as the sign that the post has finished loading.
        waitFor { activity.items().any { it is NewsStatusModel } }
        return activity
    }

    /**
     * The adapter is cast to BlogPostAdapter to read the items it currently shows.
     */
    private fun BlogPostActivity.items(): List<Any> = (findViewById<RecyclerView>(R.id.rvBlogPost).adapter as BlogPostAdapter).items

    /**
     * Drains the main looper every 20 ms until the condition holds or 10 seconds pass, then
     * asserts it, so a timeout fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** The author row's view [id], laid out. */
    private fun BlogPostActivity.authorView(id: Int): View {
        val rows = findViewById<RecyclerView>(R.id.rvBlogPost)
        // Measuring and laying out the list at its current size binds position 0; without a bound
        // holder the lookup gives null and the !! throws.
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rows.height, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, rows.width, rows.height)
        return rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(id)
    }

    /** Taps the author row's "more" button: the shown menu's items. */
    private fun BlogPostActivity.menu(): List<MenuItemImpl> {
        val more = authorView(R.id.imgMore)
        // At least 40 px on each side, so the button can be tapped.
        assertTrue(more.width >= 40 && more.height >= 40)
        more.performClick()
        // The menu shows as a popup window whose content is a ListView with one MenuItemImpl per
        // adapter entry.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        return (0 until list.adapter.count).map { list.adapter.getItem(it) as MenuItemImpl }
    }

    /**
     * invoke() runs the item's action as a tap would; single fails if the title is missing or
     * repeated.
     */
    private fun BlogPostActivity.pick(title: String) = menu().single { it.title == title }.invoke()

    private fun confirmDialog(text: String? = null) {
        // The dialog appears asynchronously; optional text goes into its input field before the
        // positive button is clicked.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        text?.let { dialog.getInputField().setText(it) }
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
    }

    @Test
    fun blogPostOpensWithItsBlocks() {
        val items = open("b1").items()
        assertTrue(items.first() is BlogAuthorInfoModel)
        assertEquals("Meine Saison auf der Südtribüne", (items[1] as BlogPostHeaderModel).text)
        // Post b1 has two body blocks.
        assertEquals(2, items.count { it is BlockModel })
        assertEquals("b1", items.filterIsInstance<NewsStatusModel>().single().id)
    }

    @Test
    fun authorsNameOpensTheirProfile() {
        val activity = open("b1")
        assertEquals(null, activity.supportActionBar)
        val name = activity.authorView(R.id.txtName)
        assertTrue(name.isShown && name.width > 0)
        name.performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(UserActivity::class.java.name, profile.component!!.className)
        assertEquals("u1", profile.getStringExtra("user_id"))
    }

    @Test
    fun authorAndModeratorEditBanAndDelete() {
        signIn("google-anna")
        val activity = open("b1")
        assertEquals(listOf("Edit", "Delete", "Ban user", "Like", "Dislike"), activity.menu().map { it.title.toString() })

        activity.pick("Ban user")
        val ban = shadowOf(activity).nextStartedActivity
        assertEquals(BanSelectActivity::class.java.name, ban.component!!.className)
        assertEquals("u1", ban.getStringExtra("user_id"))
        // Each pick starts an activity, and nextStartedActivity takes them in order, so each is
        // read right after its pick.
        activity.pick("Edit")
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(CreateBlogPostActivity::class.java.name, edit.component!!.className)
        assertEquals("b1", edit.getStringExtra("arg_blog_post_id"))

        activity.pick("Delete")
        // Delete only goes through after the dialog's confirmation; the screen then finishes, and
        // the backend store no longer lists b1.
        confirmDialog()
        waitFor { activity.isFinishing }
        assertTrue(server.backend.store.all("blogposts").none { it["id"] == "b1" })
    }

    @Test
    fun readerReportsThePost() {
        signIn("google-kai")
        val activity = open("b1")
        assertEquals(listOf("Report", "Report user", "Block user"), activity.menu().map { it.title.toString() })
        activity.pick("Report")
        // The report dialog takes a reason; the complaint appears in the backend's soups
        // collection under the key complaint_blog_post.
        confirmDialog("spam")
        waitFor { server.backend.store.all("soups").any { it["key"] == "complaint_blog_post" } }
    }
}
