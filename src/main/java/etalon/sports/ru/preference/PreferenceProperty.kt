package etalon.sports.ru.preference

import android.content.SharedPreferences
import k4.BaseProperty

/**
 * Each instance is bound to one key and to the SharedPreferences file AppPreferences passes in.
 */
class PreferenceProperty<T>(
    key: String,
    defValue: T,
    getter: (SharedPreferences, String, T) -> T,
    setter: (SharedPreferences.Editor, String, T) -> SharedPreferences.Editor,
    private val sharedPreferences: SharedPreferences
) : BaseProperty<T>(key, defValue, getter, setter) {

    override fun getSharedPreferences(): SharedPreferences = sharedPreferences
}
