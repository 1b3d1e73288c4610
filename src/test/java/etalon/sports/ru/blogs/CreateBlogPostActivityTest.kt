/*
 * Signs in on the test backend, opens CreateBlogPostActivity and inspects the TribunaWebView that
 * hosts the editor through Robolectric's web view shadow. It checks the loaded URL, the
 * X-Auth-Token header, which must equal the stored session token, and the JavaScript interface
 * registered as Android. Page status replies are fed straight into that PostJsBridge to see how
 * the screen reacts.
 */
package etalon.sports.ru.blogs

import android.content.Intent
import android.os.Looper
import android.view.View
import app.post.bridge.PostJsBridge
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.R
import etalon.sports.ru.blogs.create.CreateBlogPostActivity
import etalon.sports.ru.other.TribunaWebView
import etalon.sports.ru.preference.AppPreferences
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The post editor, signed in: the web editor opens with the session, and the page's replies move the screen. */
@RunWith(AppRunner::class)
class CreateBlogPostActivityTest {
    @get:Rule
    val server = BackendRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Delegated property, read again on each access, so it sees the token stored by open's
     * sign-in.
     */
    private val token by AppPreferences(app).stringProperty("session_token", "")

    @After
    fun tearDown() = stopKoin()

    private fun open(postId: String?): CreateBlogPostActivity {
        server.signIn("google-kai")
        val intent = Intent(app, CreateBlogPostActivity::class.java)
        // Without the extra, the editor opens for a new post.
        postId?.let { intent.putExtra("arg_blog_post_id", it) }
        return Robolectric.buildActivity(CreateBlogPostActivity::class.java, intent).setup().get()
    }

    /**
     * Idles the main looper up to 100 times, 20 ms apart, and returns early once the condition
     * holds; it never asserts.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun editorLoadsWithTheSessionTokenForANewOrAnExistingPost() {
        val editor = open(null)
        assertEquals(null, editor.supportActionBar)
        val web = shadowOf(editor.findViewById<TribunaWebView>(R.id.wvWysiwyg))
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.contains("/de/dortmund/"))
        assertTrue(token.isNotEmpty())
        assertEquals(token, web.lastAdditionalHttpHeaders["X-Auth-Token"])

        val edit = shadowOf(open("p9").findViewById<TribunaWebView>(R.id.wvWysiwyg))
        // The edit URL is the new-post URL followed by the post id and a slash, for example ending
        // in /de/dortmund/p9/.
        assertEquals(web.lastLoadedUrl + "p9/", edit.lastLoadedUrl)
    }

    @Test
    fun aWaitingReplyStaysSilentAndAFailedOneShowsTheErrorView() {
        val activity = open(null)
        val zero = activity.findViewById<View>(R.id.incZero)
        val bridge = shadowOf(activity.findViewById<TribunaWebView>(R.id.wvWysiwyg)).getJavascriptInterface("Android") as PostJsBridge

        bridge.webPageStatus("""{"isOK":false,"error":{"code":"WAITING"}}""")
        // A condition that is never true drains the looper for the full two seconds, giving a
        // WAITING reply time to change the screen before checking that it did not.
        waitFor { false }
        assertEquals(View.GONE, zero.visibility)

        bridge.webPageStatus("""{"isOK":false,"error":{"code":"LIMIT"}}""")
        waitFor { zero.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, zero.visibility)
        // After a failure other than WAITING, the zero view shows and the web view turns
        // INVISIBLE.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.wvWysiwyg).visibility)
    }
}
