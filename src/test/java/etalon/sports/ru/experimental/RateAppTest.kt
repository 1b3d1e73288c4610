/*
 * Walks RateAppManager and the card's three delegates through one scenario. insertRateAppItem is
 * called on a plain feed list, and the list's size shows whether a RateAppModel was inserted at
 * the given index. That depends on count_sessions, on the shown flag and time, and on the positive
 * flag. The same card is bound by a ListDelegationAdapter in a RecyclerView and moved through its
 * initial, NEGATIVE and FEEDBACK_SENT states with notifyItemChanged. The negative text is sent
 * through sendRateApp to the BackendRule server.
 */
package etalon.sports.ru.experimental

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.AppRunner
import etalon.sports.ru.R
import etalon.sports.ru.experimental.rateapp.RateAppManager
import etalon.sports.ru.experimental.rateapp.RateAppModel
import etalon.sports.ru.experimental.rateapp.RateAppState
import etalon.sports.ru.experimental.rateapp.delegates.FeedbackSentDelegate
import etalon.sports.ru.experimental.rateapp.delegates.NegativeFeedbackDelegate
import etalon.sports.ru.experimental.rateapp.delegates.RateAppDelegate
import etalon.sports.ru.experimental.rateapp.rateAppModule
import etalon.sports.ru.preference.Preferences
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.concurrent.TimeUnit

/** The rate-app card of the news feeds: when it is inserted, its three states, and the feedback sent to the backend. */
@RunWith(AppRunner::class)
class RateAppTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun cardIsInsertedAfterASessionAndTheFeedbackReachesTheBackend() {
        // Loaded before koin.get so that RateAppManager and its dependencies can be resolved.
        loadKoinModules(rateAppModule)
        val koin = GlobalContext.get()
        val manager = koin.get<RateAppManager>()
        val feed = mutableListOf<Any>("news 1", "news 2")
        // With count_sessions still at its default of 0, nothing is inserted and the feed keeps
        // its 2 items.
        manager.insertRateAppItem(1, feed)
        assertEquals(2, feed.size)

        var sessions by koin.get<Preferences>().intProperty("count_sessions", 0)
        sessions = 1
        // After one session the card is inserted at index 1, so the feed becomes news 1, card,
        // news 2.
        manager.insertRateAppItem(1, feed)
        val card = feed[1] as RateAppModel
        // Shown and left unanswered, the card does not come back when the feed is built again, only after a week.
        manager.isRateAppShowed = true
        manager.timeOfRateAppShowed = Date().time
        // The size stays 3, so neither a second card nor a duplicate of this one is added.
        manager.insertRateAppItem(1, feed)
        assertEquals(3, feed.size)

        val sent = mutableListOf<String>()
        var feedbackAsked = false
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only the second RateAppDelegate lambda and NegativeFeedbackDelegate's first lambda
        // record anything; the other callbacks do nothing.
        val adapter = object : ListDelegationAdapter<List<Any>>() {
            init {
                delegatesManager.addDelegate(RateAppDelegate({}, { feedbackAsked = true }, {}, {}))
                    .addDelegate(NegativeFeedbackDelegate({ sent += it }, {}))
                    .addDelegate(FeedbackSentDelegate {})
                items = listOf(card)
            }
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // Idling lets the RecyclerView lay out, so the card's views can be found by id.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list.findViewById<TextView>(R.id.message).text.startsWith("Do you like the app?"))
        list.findViewById<View>(R.id.detail).performClick()
        assertTrue(feedbackAsked)

        // Changing state on the same model and notifying position 0 rebinds the card, now with the
        // negative delegate.
        card.state = RateAppState.NEGATIVE
        adapter.notifyItemChanged(0)
        shadowOf(Looper.getMainLooper()).idle()
        val send = list.findViewById<View>(R.id.action)
        // The send action starts disabled and becomes enabled once text is typed into input.
        assertFalse(send.isEnabled)
        list.findViewById<EditText>(R.id.input).setText("More match stats")
        assertTrue(send.isEnabled)
        send.performClick()
        assertEquals(listOf("More match stats"), sent)
        // Shown now and answered no (as the feed records it), the feedback sent is no positive answer.
        manager.isRateAppShowed = true
        manager.timeOfRateAppShowed = Date().time
        manager.isRateAppNegative = true
        // Subscribes on the io scheduler and blocks for the result, which the test expects to be
        // true.
        assertTrue(manager.sendRateApp(sent.single()).subscribeOn(Schedulers.io()).blockingGet())
        assertFalse(manager.isRateAppPositive)

        card.state = RateAppState.FEEDBACK_SENT
        adapter.notifyItemChanged(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list.findViewById<TextView>(R.id.subtitle).text.startsWith("Thank you!"))

        // With the feedback sent, the card comes back after 30 days, not before.
        manager.insertRateAppItem(0, feed)
        // The card was just shown, so inserting at 0 is refused and the size stays 3.
        assertEquals(3, feed.size)
        // Backdating the shown time by 31 days passes the 30-day limit, so the next insert adds a
        // card and the size becomes 4.
        manager.timeOfRateAppShowed = Date().time - TimeUnit.DAYS.toMillis(31)
        manager.insertRateAppItem(0, feed)
        assertEquals(4, feed.size)
        // Answered positively: the card does not come back.
        manager.isRateAppPositive = true
        // isRateAppPositive blocks insertion even though the shown time is still 31 days old.
        manager.insertRateAppItem(0, feed)
        assertEquals(4, feed.size)
    }
}
