/*
 * Forwards messages at or above the constructor's level to Android's Log under the "[Koin]" tag;
 * levels other than DEBUG, INFO and ERROR are logged as errors.
 */
package app.logging

import ab.Level
import ab.Logger
import android.util.Log

class AndroidKoinLogger(level: Level) : Logger(level) {
    override fun log(level: Level, msg: String) {
        if (level >= this.level) {
            logToAndroid(msg, level)
        }
    }

    private fun logToAndroid(
        msg: String,
        level: Level
    ) {
        when (level) {
            Level.DEBUG -> Log.d("[Koin]", msg)
            Level.INFO -> Log.i("[Koin]", msg)
            Level.ERROR -> Log.e("[Koin]", msg)
            else -> Log.e("[Koin]", msg)
        }
    }
}
