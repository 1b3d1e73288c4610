/*
 * Gives BasePreference its key, default and typed get and put functions, and answers
 * getSharedPreferences with the injected instance.
 */
package etalon.sports.ru.experimental.preference

import android.content.SharedPreferences
import preferences.BasePreference

/**
 * Preference value read and written through the given [SharedPreferences].
 */
class PreferenceProperty<T>(
    key: String,
    defaultValue: T,
    getter: SharedPreferences.(String, T) -> T,
    setter: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor,
    private val sharedPreferences: SharedPreferences
): BasePreference<T>(key, defaultValue, getter, setter) {

    /**
     * Returns the instance passed in, not one looked up by key.
     */
    override fun getSharedPreferences() = sharedPreferences
}
