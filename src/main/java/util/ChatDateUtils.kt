package util

import android.content.Context
import android.text.format.DateFormat
import java.util.Calendar
import java.util.Date

/** Dates of the chat's day headers. */
object ChatDateUtils {

    fun isSameDay(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    /** The date in the device's medium format, e.g. "16.12.2026". */
    fun formatDate(context: Context, date: Date): String = DateFormat.getMediumDateFormat(context).format(date)
}
