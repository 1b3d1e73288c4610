/*
 * Forwards the app's analytics calls to the Facebook SDK as user properties, "screenview" events
 * and named events. Each call first checks the blocking helpers and returns early when they refuse
 * it. Screen and event maps are serialized to JSON strings with the shared Gson and sent as Bundle
 * values. User properties are flattened into a single Bundle and sent in one upload per call.
 */
package etalon.sports.ru.analytics.facebook

import android.app.Application
import android.os.Bundle
import android.util.Log
import com.facebook.GraphResponse
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import etalon.sports.ru.analytics.AnalyticsTracker
import etalon.sports.ru.preference.Preferences

class FacebookTracker(
  app: Application,
  mainPreferences: Preferences,
  private val gson: Gson
) : AnalyticsTracker {

  private val appEventsLogger = AppEventsLogger.newLogger(app)

  private val enabledPreference =
    mainPreferences.booleanProperty("analytics_facebook_is_enable", true)

  /**
   * Delegating with "by" re-reads the preference on every access, so toggling it takes effect on
   * the next call. It defaults to true.
   */
  override val isEnabled: Boolean by this.enabledPreference

  override val allowedEvents: List<String> = listOf(
    "ptr",
    "navigation",
    "scroll_view",
    "ad",
    "view",
    "link",
    "switch",
    "video",
    "tech",
    "push",
    "to_match",
    "to_chat",
    "report"
  )

  override val allowedProperties: List<String> = listOf(
    "push_token"
  )

  private fun onSendComplete(response: GraphResponse?) {
    Log.d("AppAnalytics", "Send facebook is completed")
  }

  override fun onProperty(properties: Map<String, Any?>) {
    if (this.isTrackingBlocked()) return
    Log.d("AppAnalytics", "Facebook Analytics. Property value: $properties")
    val bundle = Bundle()
    // A nested map is flattened into the same Bundle under its own keys, so {"fav": {"team": "x"}}
    // becomes "team"="x". A later entry with the same key overwrites an earlier one.
    for (key in properties.keys) {
      val value = properties[key]
      if (this.isPropertyBlocked(key)) continue

      if (key == "user_id") {
        // user_id goes to the logger's user ID and is kept out of the property Bundle.
        AppEventsLogger.setUserID(value.toString())
        continue
      }

      when (value) {
        is Map<*, *> -> {
          for (keyItem in value.keys) {
            if (keyItem is String) {
              // Entries whose keys are not Strings are dropped. A null value is stored as the
              // string "null".
              bundle.putString(keyItem, value[keyItem].toString())
            }
          }
        }
        else -> {
          bundle.putString(key, value.toString())
        }
      }
    }
    // The Bundle is uploaded even when every key was skipped. The callback only logs.
    AppEventsLogger.updateUserProperties(bundle) { response -> this.onSendComplete(response) }
  }

  override fun onScreen(screen: Map<String, Any?>, properties: Map<String, Any?>) {
    if (this.isTrackingBlocked()) return
    Log.d("AppAnalytics", "Facebook Analytics. Screen ${gson.toJson(screen)}")
    val bundle = Bundle()
    bundle.putString("screen", gson.toJson(screen))
    appEventsLogger.logEvent("screenview", bundle)
  }

  override fun onEvent(
    event: Map<String, Any?>,
    screen: Map<String, Any?>,
    properties: Map<String, Any?>
  ) {
    if (this.isEventBlocked(event)) return
    Log.d("AppAnalytics", "Facebook Analytics. Event ${gson.toJson(event)} Screen ${gson.toJson(screen)}")
    // The event name is the first key of the map, so an empty event map makes first() throw.
    val key = event.keys.first()
    val bundle = Bundle()
    bundle.putString("screen", gson.toJson(screen))
    bundle.putString("event", gson.toJson(event))
    appEventsLogger.logEvent(key, bundle)
  }
}
