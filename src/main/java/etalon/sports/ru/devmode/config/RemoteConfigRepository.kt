/*
 * Builds a key-to-string map of every config in RemoteConfigManager.allConfigs. Each value is read
 * from a private SharedPreferences file named by a string resource, and falls back to the config's
 * own asString() value.
 */
package etalon.sports.ru.devmode.config

import android.content.Context
import android.content.SharedPreferences
import common.R
import etalon.sports.ru.config.RemoteConfigManager
import io.reactivex.Single

class RemoteConfigRepository(applicationContext: Context) {
    private val configPreference: SharedPreferences = applicationContext.getSharedPreferences(
        applicationContext.getString(R.string.remote_config_preferences), Context.MODE_PRIVATE
    )

    fun loadAllProperties(): Single<Map<String, String>> {
        // fromCallable defers the reads until subscription and repeats them for every subscriber.
        // Any exception thrown inside is delivered as onError.
        return Single.fromCallable {
            val map = mutableMapOf<String, String>()
            // A locally stored value takes precedence over the remote one
            RemoteConfigManager.allConfigs.forEach {
                // A null result from getString becomes an empty string, so the map never holds
                // nulls.
                map[it.key] = configPreference.getString(it.key, it.value.asString()) ?: ""
            }
            map
        }
    }
}
