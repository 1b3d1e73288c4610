/*
 * Reads and writes settings in one private SharedPreferences file named by a string resource. The
 * get and put methods act on that file directly. The property factories give PreferenceProperty
 * the same file plus a typed framework getter and Editor setter, so both routes share keys. Each
 * put opens a new editor and commits it.
 */
package etalon.sports.ru.preference

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import k4.R

/**
 * Простая обёртка над [[SharedPreferences]].
 *
 * Все записи выполняются синхронно через commit().
 */
@SuppressLint("ApplySharedPref")
class AppPreferences(
    applicationContext: Context
) : Preferences {

    /**
     * Each method and each returned property uses this one handle, so a value written through
     * either route is visible through the other.
     */
    private val preferences = applicationContext.getSharedPreferences(
        applicationContext.getString(R.string.preference_file),
        Context.MODE_PRIVATE
    )

    /**
     * A key must keep one type, because a framework getter throws ClassCastException when the
     * stored value has another type.
     */
    override fun booleanProperty(key: String, defValue: Boolean): PreferenceProperty<Boolean> =
        PreferenceProperty(
            key = key,
            defValue = defValue,
            getter = SharedPreferences::getBoolean,
            setter = SharedPreferences.Editor::putBoolean,
            sharedPreferences = preferences
        )

    override fun longProperty(key: String, defValue: Long): PreferenceProperty<Long> =
        PreferenceProperty(
            key = key,
            defValue = defValue,
            getter = SharedPreferences::getLong,
            setter = SharedPreferences.Editor::putLong,
            sharedPreferences = preferences
        )

    override fun intProperty(key: String, defValue: Int): PreferenceProperty<Int> =
        PreferenceProperty(
            key = key,
            defValue = defValue,
            getter = SharedPreferences::getInt,
            setter = SharedPreferences.Editor::putInt,
            sharedPreferences = preferences
        )

    /**
     * commit() writes synchronously on the calling thread, and its success result is not passed
     * back.
     */
    override fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).commit()
    }

    override fun putStringSet(key: String, value: Set<String>) {
        preferences.edit().putStringSet(key, value).commit()
    }

    override fun getStringSet(key: String, defValue: Set<String>): Set<String> =
        preferences.getNotNullStringSet(key, defValue)

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).commit()
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        preferences.getBoolean(key, defValue)

    override fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    override fun getLong(key: String, defValue: Long): Long = preferences.getLong(key, defValue)

    /**
     * If SharedPreferences yields null, the caller gets an empty string rather than defValue.
     */
    override fun getString(key: String, defValue: String): String = preferences.getNotNullString(key, defValue)

    /**
     * The getter is the null-safe helper, so property reads return an empty string in the same
     * case as getString.
     */
    override fun stringProperty(key: String, defaultValue: String): PreferenceProperty<String> =
        PreferenceProperty(
            key = key,
            defValue = defaultValue,
            getter = SharedPreferences::getNotNullString,
            setter = SharedPreferences.Editor::putString,
            sharedPreferences = preferences
        )
}
