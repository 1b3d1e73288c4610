/*
 * Drives two scroll listeners by calling onScrolled directly, with no touch involved.
 * PaginationScrollListener's loadMore calls are counted. ScrollDebounceListener's stream is
 * watched on an RxJava TestScheduler installed as the computation scheduler. The first test lays
 * out a RecyclerView by hand so the layout manager knows which rows are visible; the second moves
 * virtual time to see when an event passes. resetRx removes the scheduler hook after each test.
 */
package etalon.sports.ru

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** The feed's endless scroll and the daily bonus list's debounced scroll events. */
@RunWith(RobolectricTestRunner::class)
class ScrollListenersTest {

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun nextPageIsAskedForOnlyNearTheEndOfTheList() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        val layoutManager = LinearLayoutManager(list.context)
        list.layoutManager = layoutManager
        list.adapter = Rows(20)
        var pagesAsked = 0
        val listener = object : PaginationScrollListener(layoutManager) {
            override fun isLoading() = false
            override fun hasNextPage() = true
            override fun loadMore() { pagesAsked++ }
        }
        // Without measure and layout the layout manager has no visible children, so the listener
        // would find no positions.
        list.layOut()

        // With 20 rows of 100 px in a 500 px tall list, rows 0 to 4 are visible, far from the end,
        // so no page is asked for.
        listener.onScrolled(list, 0, 10)
        assertEquals(0, pagesAsked)

        // Putting row 16 at the top shows rows 16 to 19, the last rows of the list, so the next
        // onScrolled asks for exactly one page.
        layoutManager.scrollToPositionWithOffset(16, 0)
        list.layOut()
        listener.onScrolled(list, 0, 10)
        assertEquals(1, pagesAsked)
    }

    @Test
    fun scrollEventsArriveOnceTheListRestsForASecond() {
        val time = TestScheduler()
        // Set before the listener and its stream are created, so the debounce runs on the test
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        val listener = ScrollDebounceListener()
        val events = listener.debouncedScrollEvents().test()
        val list = RecyclerView(RuntimeEnvironment.getApplication())

        listener.onScrolled(list, 0, 5)
        time.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        listener.onScrolled(list, 0, 5)
        listener.onScrolled(list, 0, 0)
        // The last event was at 500 ms; at 1400 ms a full second has not passed since it, so
        // nothing has arrived.
        time.advanceTimeBy(900, TimeUnit.MILLISECONDS)
        events.assertValueCount(0)
        // At 1600 ms more than a second has passed since the last call, and the three calls yield
        // a single event.
        time.advanceTimeBy(200, TimeUnit.MILLISECONDS)
        events.assertValueCount(1)

        // Completing the listener's subject also completes the stream the test subscribed to.
        listener.completeSubject()
        events.assertComplete()
    }

    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        layout(0, 0, 400, 500)
    }

    /**
     * Each row is a blank view 100 px tall, so the 500 px list shows five rows at once.
     */
    private class Rows(private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100) }
        ) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        override fun getItemCount() = count
    }
}
