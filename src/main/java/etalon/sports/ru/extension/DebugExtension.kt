package etalon.sports.ru.extension

import android.graphics.Typeface

/**
 * A value that must not be missing is: the fault is reported and [default] stands in for it, so
 * the screen still opens.
 */
fun <T> throwDebug(message: String, default: T): T {
    IllegalStateException(message).reportError()
    return default
}

/**
 * The medium weight of the system sans-serif font (author names in comment rows).
 */
fun getMediumTypeface(): Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
