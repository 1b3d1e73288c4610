/*
 * Declares how to obtain an Int-valued PreferenceProperty for a key and default value.
 */
package etalon.sports.ru.more.notification.preference

interface IntPreferenceFactory {
    fun createIntPreference(key: String, defaultValue: Int): PreferenceProperty<Int>
}
