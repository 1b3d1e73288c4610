/*
 * Forwards analytics calls to AppMetrica, also enabling its automatic activity tracking at
 * construction. User properties become one custom-string profile per call, and user_id sets the
 * profile ID instead. Screens and events are wrapped with the screen map and the properties map
 * into one map. That map is reported as JSON under the fixed event names "Screen" and "Event".
 */
package etalon.sports.ru.analytics.yandex

import android.app.Application
import android.util.Log
import com.google.gson.Gson
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile
import etalon.sports.ru.analytics.AnalyticsTracker
import etalon.sports.ru.preference.Preferences

class YandexTracker(
  app: Application,
  mainPreferences: Preferences,
  private val gson: Gson
) : AnalyticsTracker {

  private val enabledPreference =
    mainPreferences.booleanProperty("analytics_yandex_is_enable", true)

  /**
   * Read from the preference on each access and defaults to true.
   */
  override val isEnabled: Boolean by this.enabledPreference

  override val allowedEvents: List<String> = emptyList()

  override val allowedProperties: List<String> = emptyList()

  init {
    YandexMetrica.enableActivityAutoTracking(app)
  }

  override fun onProperty(properties: Map<String, Any?>) {
    if (this.isTrackingBlocked()) return
    Log.d("AppAnalytics", "Yandex Analytics. Property value: $properties")
    val builder = UserProfile.newBuilder()

    for (key in properties.keys) {
      val value = properties[key]
      // Blocked keys are skipped before the user_id check, so a blocked user_id is not set either.
      if (this.isPropertyBlocked(key)) continue

      if (key == "user_id") {
        YandexMetrica.setUserProfileID(value.toString())
        continue
      }

      when (value) {
        is Map<*, *> -> {
          // Nested map entries become separate attributes named by their String keys. Non-String
          // keys are dropped, and null values become "null".
          for (keyItem in value.keys) {
            if (keyItem is String) {
              builder.apply(
                Attribute.customString(keyItem)
                  .withValue(value[keyItem].toString())
              )
            }
          }
        }
        else -> {
          builder.apply(
            Attribute.customString(key)
              .withValue(value.toString())
          )
        }
      }
    }
    val profile = builder.build()
    // The profile is reported even if no attribute was added.
    YandexMetrica.reportUserProfile(profile)
  }

  override fun onScreen(screen: Map<String, Any?>, properties: Map<String, Any?>) {
    if (this.isTrackingBlocked()) return

    val map = LinkedHashMap<String, Any?>()
    map["screen_name"] = screen
    map["properties"] = properties

    Log.d("AppAnalytics", "Yandex Analytics. Screen ${gson.toJson(map)}")
    YandexMetrica.reportEvent("Screen", gson.toJson(map))
  }

  override fun onEvent(
    event: Map<String, Any?>,
    screen: Map<String, Any?>,
    properties: Map<String, Any?>
  ) {
    if (this.isEventBlocked(event)) return

    val map = LinkedHashMap<String, Any?>()
    // The event entries are copied first, so an event key named "screen_name" or "properties" is
    // overwritten by the two lines below. For example, {"tap": "x"} is sent as {"tap": "x",
    // "screen_name": {...}, "properties": {...}}.
    map.putAll(event)
    map["screen_name"] = screen
    map["properties"] = properties

    Log.d("AppAnalytics", "Yandex Analytics. Event ${gson.toJson(map)}")
    YandexMetrica.reportEvent("Event", gson.toJson(map))
  }
}
