/*
 * Adapts BasePreference to a given SharedPreferences store: key, default and the typed read and
 * write functions go straight to the base class, and getSharedPreferences returns that store.
 */
package etalon.sports.ru.user.preference

import android.content.SharedPreferences
import preferences.BasePreference

class SharedPreferenceProperty<T>(
    key: String,
    defaultValue: T,
    getter: SharedPreferences.(String, T) -> T,
    setter: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor,
    private val sharedPreferences: SharedPreferences
) : BasePreference<T>(
    key,
    defaultValue,
    getter,
    setter
) {

    override fun getSharedPreferences(): SharedPreferences {
        return sharedPreferences
    }
}
