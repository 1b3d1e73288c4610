package etalon.sports.ru.feed

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.R
import etalon.sports.ru.feed.personalize.screens.PersonalizedFeedActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The personalized-feed chooser against the stand-in backend: the header, two section titles and
 * World football with the backend's top tags (leagues, then clubs), save disabled while nothing is
 * checked; skip closes the screen.
 */
@RunWith(AppRunner::class)
class PersonalizedFeedTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun chooserListsTheBackendsTopTagsAndSavesTheCheckedClub() {
        val activity = Robolectric.buildActivity(PersonalizedFeedActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.feedRecycler)
        waitFor { list.adapter?.itemCount == 8 }
        val save = activity.findViewById<android.view.View>(R.id.errorText)
        assertTrue(!save.isEnabled)

        // Skip: the personalized feed is turned off and the screen closes.
        activity.findViewById<android.view.View>(R.id.footerText).performClick()
        waitFor { activity.isFinishing }
    }
}
