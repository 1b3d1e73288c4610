package etalon.sports.ru.feed

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.R
import etalon.sports.ru.feed.personalize.PersonalizedFeedAdapter
import etalon.sports.ru.feed.personalize.PersonalizedFeedDao
import etalon.sports.ru.feed.personalize.screens.PersonalizedFeedActivity
import etalon.sports.ru.other.EventBus
import event.PersonalizedFeedSavedEvent
import io.reactivex.schedulers.Schedulers
import model.TagFeedClub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The personalized-feed chooser against the stand-in backend: the header, two section titles and
 * World football with the backend's top tags (leagues, then clubs), save disabled while nothing is
 * checked, a checked club saved; skip closes the screen.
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
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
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

        // Checking a club enables save; save stores the choice and tells the feed container to reload.
        val items = (list.adapter as PersonalizedFeedAdapter).items
        val club = items.indexOfFirst { it is TagFeedClub }
        list.scrollToPosition(club)
        // Lays the list out at a phone's size, so the scrolled-to row is bound whatever the window did.
        waitFor {
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(club) != null
        }
        list.findViewHolderForAdapterPosition(club)!!.itemView.performClick()
        waitFor { save.isEnabled }
        val saved = EventBus.observe().filter { it is PersonalizedFeedSavedEvent }.test()
        save.performClick()
        waitFor { activity.isFinishing }
        saved.assertValueCount(1)
        val stored = GlobalContext.get().get<PersonalizedFeedDao>().observeTags().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf((items[club] as TagFeedClub).id), stored.map { it.id })
    }

    @Test
    fun skipClosesTheChooser() {
        val activity = Robolectric.buildActivity(PersonalizedFeedActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.footerText).performClick()
        waitFor { activity.isFinishing }
    }
}
