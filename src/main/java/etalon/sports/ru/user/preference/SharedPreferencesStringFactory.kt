/*
 * Creates nullable string preference properties that all share one private SharedPreferences file,
 * named by a string resource and opened once when the factory is constructed.
 */
package etalon.sports.ru.user.preference

import android.content.Context
import android.content.SharedPreferences
import etalon.sports.ru.user.UserStringIds

class SharedPreferencesStringFactory(applicationContext: Context) : StringPreferenceFactory {
    private val sharedPreferences = applicationContext.getSharedPreferences(applicationContext.getString(UserStringIds.messageStringId), Context.MODE_PRIVATE)

    override fun stringNullablePreference(key: String, defValue: String?): SharedPreferenceProperty<String?> {
        // Reads use getString, which yields defValue when the key is absent, and writes use
        // putString, which returns the editor as the setter type requires.
        return SharedPreferenceProperty(
            key = key,
            defaultValue = defValue,
            getter = SharedPreferences::getString,
            setter = SharedPreferences.Editor::putString,
            sharedPreferences = sharedPreferences
        )
    }
}
