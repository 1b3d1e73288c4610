package preferences

import android.content.Context
import android.content.SharedPreferences

/** The ad counters (such as ad_sessions), kept in their own preferences file. */
class AdPreferences(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE)

    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }
}
