/*
 * Lays out a HorizontalCalendarView by hand at 1080 by 200 pixels, taps the cell after today, then
 * calls scrollRight. It checks that the pick callback got exactly two events in order: "date" with
 * tomorrow, then "today" with today. Dates are compared as yyyy-MM-dd strings, so the time of day
 * inside each Date does not matter.
 */
package etalon.sports.ru.match.world.calendar

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import etalon.sports.ru.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The world football calendar: tapping a day picks that day, the side panel brings back today. */
@RunWith(RobolectricTestRunner::class)
class HorizontalCalendarViewTest {
    /**
     * Locale.US keeps the digits and pattern output the same whatever the device locale is.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    @Test
    fun tappedDayIsPickedAndThePanelReturnsToToday() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val calendar = HorizontalCalendarView(context)
        val picked = mutableListOf<Pair<String, Date>>()
        calendar.setOnPickDate { type, date -> picked += type to date }
        // The view is never attached to a window, so measure and layout run by hand; holders exist
        // only after a layout pass.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        calendar.layout(0, 0, 1080, 200)
        calendar.scrollToToday()
        // A second pass after scrollToToday binds the cells around todayPosition; without it the
        // holder lookup below can return null.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        calendar.layout(0, 0, 1080, 200)

        val tomorrow = calendar.findViewHolderForAdapterPosition(calendar.todayPosition + 1) as DateViewHolder
        tomorrow.itemView.performClick()
        calendar.scrollRight()

        // Built in the default zone, as Date() is formatted, so tomorrow is one calendar day after
        // today's string.
        val expectedTomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.time
        assertEquals(listOf("date" to day.format(expectedTomorrow), "today" to day.format(Date())), picked.map { it.first to day.format(it.second) })
    }
}
