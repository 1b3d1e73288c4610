/*
 * Creates nullable string preferences; defValue is null when a caller omits it.
 */
package etalon.sports.ru.user.preference

interface StringPreferenceFactory {

    fun stringNullablePreference(key: String, defValue: String? = null): SharedPreferenceProperty<String?>
}
