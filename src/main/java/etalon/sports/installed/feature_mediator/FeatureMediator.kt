/*
 * Routes RemoteConfigManager's config-loaded callback to an AnalyticsProperties instance's
 * setCustomProperties method.
 */
package etalon.sports.installed.feature_mediator

import etalon.sports.ru.analytics.AnalyticsProperties
import etalon.sports.ru.config.RemoteConfigManager

object FeatureMediator {

    fun setProperties(properties: AnalyticsProperties) {
        // Each call replaces the previous callback, and this singleton keeps the properties object
        // reachable.
        RemoteConfigManager.onConfigLoaded = properties::setCustomProperties
    }
}
