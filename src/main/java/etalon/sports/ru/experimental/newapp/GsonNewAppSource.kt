/*
 * Reads a JSON string from the remote config and parses it with Gson into a list of
 * NewAppInfoEntity.
 */
package etalon.sports.ru.experimental.newapp

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import etalon.sports.ru.config.RemoteConfigManager as RemoteConfig
import io.reactivex.Single

class GsonNewAppSource(private val gson: Gson): NewAppSource {

    override fun getNewAppInfo(): Single<List<NewAppInfoEntity>> {
        // fromCallable defers the config read until subscription, so each subscriber parses the
        // value current then.
        return Single.fromCallable {
            RemoteConfig.bundleJson
        }
            .map { json ->
                gson.fromJson<List<NewAppInfoEntity>>(
                    json,
                    object : TypeToken<List<NewAppInfoEntity>>() {}.type
                )
            }
    }
}
