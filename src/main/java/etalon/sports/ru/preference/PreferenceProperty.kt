/*
 * Binds a BasePreference key, default, typed getter and typed setter to one SharedPreferences
 * instance, which it supplies through getSharedPreferences.
 */
package etalon.sports.ru.preference

import android.content.SharedPreferences
import preferences.BasePreference

class PreferenceProperty<T>(
    key: String,
    defValue: T,
    getter: (SharedPreferences, String, T) -> T,
    setter: (SharedPreferences.Editor, String, T) -> SharedPreferences.Editor,
    private val sharedPreferences: SharedPreferences
) : BasePreference<T>(key, defValue, getter, setter) {

    override fun getSharedPreferences(): SharedPreferences = sharedPreferences
}
