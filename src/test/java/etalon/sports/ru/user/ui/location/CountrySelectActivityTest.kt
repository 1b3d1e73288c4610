/*
 * Runs the country picker under Robolectric against the test backend: it waits for the list to
 * load, types a filter, clicks the only row left and reads the chosen country from the activity's
 * result.
 */
package etalon.sports.ru.user.ui.location

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.user.model.CountryModel
import etalon.sports.ru.user.ui.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The country picker lists the backend's current countries (and a blank choice), filters them as the user types and returns the pick. */
@RunWith(AppRunner::class)
class CountrySelectActivityTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Polls for up to 10 seconds and runs queued main-looper work each round so that async adapter
     * updates land. On timeout it simply returns, and the assertEquals after it reports the count
     * it found.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun listsFiltersAndReturnsTheCountry() {
        val activity = Robolectric.buildActivity(CountrySelectActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 4 }
        assertEquals(4, list.adapter!!.itemCount)

        activity.findViewById<EditText>(R.id.country_search).setText("Öster")
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        // Lays the list out at a phone-sized frame so it binds its rows. Without this,
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getSerializableExtra("current_country") as CountryModel
        assertEquals("Österreich", picked.name)
    }
}
