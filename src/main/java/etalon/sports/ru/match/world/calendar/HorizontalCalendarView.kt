package etalon.sports.ru.match.world.calendar

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Date

/**
 * A horizontal strip of days around today (the world football match centre's date calendar).
 * Tapping a day picks it; the side panels bring the strip back to today.
 */
class HorizontalCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    /** Position of today in the strip. */
    val todayPosition: Int = DAYS_AROUND

    /** Width of one day cell: a week fills the screen. */
    val calendarDateWidth: Int = context.resources.displayMetrics.widthPixels / DAYS_ON_SCREEN

    private val dates: List<Date> = Calendar.getInstance().let { calendar ->
        calendar.add(Calendar.DAY_OF_MONTH, -DAYS_AROUND)
        (0..2 * DAYS_AROUND).map {
            calendar.time.also { calendar.add(Calendar.DAY_OF_MONTH, 1) }
        }
    }

    private var onPickDate: ((type: String, date: Date) -> Unit)? = null

    private val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    init {
        layoutManager = linearLayoutManager
        adapter = CalendarAdapter(calendarDateWidth, todayPosition) { position -> pick(TYPE_DATE, position) }
            .apply { updateDates(ArrayList(dates)) }
    }

    fun setOnPickDate(listener: (type: String, date: Date) -> Unit) {
        onPickDate = listener
    }

    fun setOnScrolledListener(listener: (LinearLayoutManager, Int, Int) -> Unit) {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                listener(linearLayoutManager, dx, dy)
            }
        })
    }

    /** Shows today in the middle of the strip. */
    fun scrollToToday() {
        linearLayoutManager.scrollToPositionWithOffset(todayPosition, calendarDateWidth * (DAYS_ON_SCREEN / 2))
    }

    /** The left panel: back to today, which lies to the left. */
    fun scrollLeft() = backToToday()

    /** The right panel: back to today, which lies to the right. */
    fun scrollRight() = backToToday()

    private fun backToToday() {
        scrollToToday()
        pick(TYPE_TODAY, todayPosition)
    }

    private fun pick(type: String, position: Int) {
        dates.getOrNull(position)?.let { onPickDate?.invoke(type, it) }
    }

    private companion object {
        const val DAYS_AROUND = 60
        const val DAYS_ON_SCREEN = 7
        const val TYPE_DATE = "date"
        const val TYPE_TODAY = "today"
    }
}
