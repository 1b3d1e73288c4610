/*
 * Opens one private SharedPreferences file, named by a string resource, and builds boolean and
 * long preference properties on it by pairing the matching getter and put function.
 */
package etalon.sports.ru.experimental.preference

import android.content.Context
import android.content.SharedPreferences
import etalon.sports.ru.experimental.PreferenceKeys

class SharedPreferenceProvider(
    applicationContext: Context
): PreferenceProvider {

    /**
     * Opened once per provider, so every property from this instance shares the same file.
     */
    private val sharedPreferences = applicationContext.getSharedPreferences(
        applicationContext.getString(PreferenceKeys.sharedPreferencesName),
        Context.MODE_PRIVATE
    )

    override fun booleanPreference(key: String, defaultValue: Boolean) = PreferenceProperty(
        key = key,
        defaultValue = defaultValue,
        getter = SharedPreferences::getBoolean,
        setter = { k, v -> putBoolean(k, v) },
        sharedPreferences = sharedPreferences
    )

    override fun longPreference(key: String, defaultValue: Long): PreferenceProperty<Long> = PreferenceProperty(
        key = key,
        defaultValue = defaultValue,
        getter = SharedPreferences::getLong,
        setter = { k, v -> putLong(k, v) },
        sharedPreferences = sharedPreferences
    )
}
