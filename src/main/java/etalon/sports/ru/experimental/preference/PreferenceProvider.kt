/*
 * Factory contract for typed preferences, defaulting to false for booleans and zero for longs.
 */
package etalon.sports.ru.experimental.preference

interface PreferenceProvider {

    fun booleanPreference(key: String, defaultValue: Boolean = false): PreferenceProperty<Boolean>

    fun longPreference(key: String, defaultValue: Long = 0): PreferenceProperty<Long>
}
