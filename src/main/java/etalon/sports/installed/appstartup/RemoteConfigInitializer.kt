/*
 * Gets the default FirebaseRemoteConfig instance, applies the app's settings to it through
 * RemoteConfigManager, and returns it, so App Startup keeps the configured instance as this
 * initializer's result.
 */
package etalon.sports.installed.appstartup

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import etalon.sports.ru.config.RemoteConfigManager

class RemoteConfigInitializer : Initializer<FirebaseRemoteConfig> {

    override fun create(context: Context): FirebaseRemoteConfig {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        RemoteConfigManager.applyFirebaseSettings(remoteConfig)
        return remoteConfig
    }

    override fun dependencies() = emptyList<Class<Initializer<*>>>()
}
