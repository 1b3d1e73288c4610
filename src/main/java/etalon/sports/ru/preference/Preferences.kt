/*
 * Declares the settings contract that AppPreferences implements. It offers typed reads with a
 * caller default, puts for boolean, long and string-set values, and factories that return a
 * PreferenceProperty bound to one key.
 */
package etalon.sports.ru.preference

interface Preferences {

    /**
     * The return type is non-null, so implementations must produce a String even when nothing is
     * stored.
     */
    fun getString(key: String, defValue: String): String

    fun getLong(key: String, defValue: Long): Long

    fun getInt(key: String, defValue: Int): Int

    fun getBoolean(key: String, defValue: Boolean): Boolean

    fun putBoolean(key: String, value: Boolean)

    fun getStringSet(key: String, defValue: Set<String>): Set<String>

    fun putStringSet(key: String, value: Set<String>)

    fun putLong(key: String, value: Long)

    fun stringProperty(key: String, defaultValue: String): PreferenceProperty<String>

    fun longProperty(key: String, defaultValue: Long): PreferenceProperty<Long>

    fun intProperty(key: String, defaultValue: Int): PreferenceProperty<Int>

    fun booleanProperty(key: String, defaultValue: Boolean): PreferenceProperty<Boolean>
}
