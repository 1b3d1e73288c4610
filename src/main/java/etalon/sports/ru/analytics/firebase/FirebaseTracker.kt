/*
 * Forwards analytics calls to Firebase Analytics as user properties and logged events. None of its
 * methods consult the blocking helpers or isEnabled, and no key is treated specially. Screen and
 * event names are built from the last key of the incoming map, with the map itself sent as JSON
 * under "screen" and "event".
 */
package etalon.sports.ru.analytics.firebase

import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import etalon.sports.ru.analytics.AnalyticsTracker
import etalon.sports.ru.preference.Preferences

class FirebaseTracker(
  app: Application,
  mainPreferences: Preferences,
  private val gson: Gson
) : AnalyticsTracker {

  private val firebaseAnalytics = FirebaseAnalytics.getInstance(app)

  private val enabledPreference =
    mainPreferences.booleanProperty("analytics_firebase_is_enable", true)

  /**
   * Read from the preference on each access and defaults to true. The methods below do not check
   * it.
   */
  override val isEnabled: Boolean by this.enabledPreference

  override val allowedEvents: List<String> = emptyList()

  override val allowedProperties: List<String> = emptyList()

  override fun onProperty(properties: Map<String, Any?>) {
    Log.d("AppAnalytics", "Firebase Analytics. Property value: $properties")
    for (key in properties.keys) {
      val value = properties[key]
      // Nested maps are flattened: each String key becomes its own user property. Non-String keys
      // are dropped, and null values are stored as "null".
      when (value) {
        is Map<*, *> -> {
          for (keyItem in value.keys) {
            if (keyItem is String) {
              this.firebaseAnalytics.setUserProperty(keyItem, value[keyItem].toString())
            }
          }
        }
        else -> {
          this.firebaseAnalytics.setUserProperty(key, value.toString())
        }
      }
    }
  }

  override fun onScreen(screen: Map<String, Any?>, properties: Map<String, Any?>) {
    val bundle = Bundle()
    bundle.putString("screen", gson.toJson(screen))
    Log.d("AppAnalytics", "Firebase Analytics. Screen $bundle")
    // The last key in iteration order names the event, e.g. keys ["main", "news"] give
    // "screen_news". An empty map makes last() throw.
    val name = "screen_${screen.keys.last()}"
    this.firebaseAnalytics.logEvent(name, bundle)
  }

  override fun onEvent(
    event: Map<String, Any?>,
    screen: Map<String, Any?>,
    properties: Map<String, Any?>
  ) {
    val bundle = Bundle()
    bundle.putString("screen", gson.toJson(screen))
    bundle.putString("event", gson.toJson(event))
    Log.d("AppAnalytics", "Firebase Analytics. Event $bundle")
    // Same naming rule as screens, with an "event_" prefix.
    val name = "event_${event.keys.last()}"
    this.firebaseAnalytics.logEvent(name, bundle)
  }
}
