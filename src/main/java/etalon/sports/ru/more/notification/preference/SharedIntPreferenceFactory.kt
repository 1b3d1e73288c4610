/*
 * Builds Int preferences that all read and write one private SharedPreferences file, opened once
 * per factory.
 */
package etalon.sports.ru.more.notification.preference

import android.content.Context
import android.content.SharedPreferences
import etalon.sports.ru.more.MatchFragments

class SharedIntPreferenceFactory(applicationContext: Context) : IntPreferenceFactory {

    /**
     * The file name comes from the string resource MatchFragments.preferencesName, resolved
     * through the given context.
     */
    private val sharedPreferences: SharedPreferences =
        applicationContext.getSharedPreferences(applicationContext.getString(MatchFragments.preferencesName), Context.MODE_PRIVATE)

    override fun createIntPreference(key: String, defaultValue: Int): PreferenceProperty<Int> {
        // SharedPreferences::getInt fits the (SharedPreferences, String, Int) -> Int getter shape,
        // and Editor::putInt returns the Editor, matching the setter shape.
        return PreferenceProperty(
            key,
            defaultValue,
            SharedPreferences::getInt,
            SharedPreferences.Editor::putInt,
            sharedPreferences
        )
    }
}
