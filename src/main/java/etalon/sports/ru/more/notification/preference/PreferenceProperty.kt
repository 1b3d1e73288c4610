/*
 * Adapts BasePreference to a SharedPreferences instance supplied by the caller. Key, default,
 * getter and setter pass through unchanged, and getSharedPreferences hands back the stored
 * instance.
 */
package etalon.sports.ru.more.notification.preference

import android.content.SharedPreferences
import preferences.BasePreference

class PreferenceProperty<T>(
    key: String,
    defaultValue: T,
    getter: (SharedPreferences, String, T) -> T,
    setter: (SharedPreferences.Editor, String, T) -> SharedPreferences.Editor,
    private val sharedPreferences: SharedPreferences
) : BasePreference<T>(key, defaultValue, getter, setter) {
    override fun getSharedPreferences(): SharedPreferences {
        return sharedPreferences
    }
}
