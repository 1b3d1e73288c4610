/*
 * Time checks on match start times given in seconds, which are scaled to milliseconds before use.
 */
package etalon.sports.ru.match.other

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object LiveMatchChecker {

    private fun toCalendar(timestamp: Long): Calendar {
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        return calendar
    }

    private fun isSameMonthCalendars(firstCalendar: Calendar, secondCalendar: Calendar) : Boolean {
        return firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR) &&
                firstCalendar.get(Calendar.MONTH) == secondCalendar.get(Calendar.MONTH)
    }

    /**
     * True when the start is less than two hours ahead of now; a start in the past gives a
     * negative difference and is also true, e.g. one that began an hour ago.
     */
    fun isWithinTwoHours(timestamp: Long): Boolean =
        timestamp * 1000 - Date().time < TimeUnit.HOURS.toMillis(2)

    /** Whether a screen should keep a match fresh (poll, listen): the same window. */
    fun shouldRefresh(timestamp: Long): Boolean = isWithinTwoHours(timestamp)

    /**
     * Both timestamps are read in the device's default time zone, and the year and the month must
     * both match.
     */
    fun isSameMonth(firstTimestamp: Long, secondTimestamp: Long): Boolean {
        return isSameMonthCalendars(
            toCalendar(firstTimestamp * 1000),
            toCalendar(secondTimestamp * 1000)
        )
    }
}
