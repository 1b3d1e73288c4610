/*
 * Sends a small fixed set of sign-in, ad and news-screen events to the Kochava SDK and drops every
 * other call. The SDK is configured once when the tracker is constructed. Screens and events pass
 * a first-key whitelist and then an exact match that selects the event to send. Anything without a
 * match is dropped without logging, and user properties are never sent.
 */
package etalon.sports.ru.analytics.kochava

import android.app.Application
import android.util.Log
import com.kochava.base.Tracker
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsTracker
import etalon.sports.ru.preference.Preferences

class KochavaTracker(app: Application, mainPreferences: Preferences) :
  AnalyticsTracker {

  private val enabledPreference =
    mainPreferences.booleanProperty("analytics_kochava_is_enable", true)

  /**
   * Read from the preference on every access and defaults to true. Both blocking checks below test
   * it first.
   */
  override val isEnabled: Boolean by this.enabledPreference

  override val allowedEvents: List<String> =  emptyList()

  override val allowedProperties: List<String> = emptyList()

  // Only events and screens under these top-level keys are sent to Kochava
  private val allowedEventKeys: List<String> = listOf(
    "sign",
    "ad"
  )

  private val allowedScreenKeys: List<String> = listOf(
    "content"
  )

  init {
    Tracker.configure(
      Tracker.Configuration(app.applicationContext)
        .setAppGuid("")
        .setLogLevel(0)
    )
  }

  private fun isScreenBlocked(screen: Map<String, Any?>): Boolean {
    // Blocked when tracking is off or the first key is not "content". An empty map is not blocked.
    return !this.isEnabled || (screen.keys.isNotEmpty() && !this.allowedScreenKeys.contains(screen.keys.first()))
  }

  /**
   * Overrides the inherited check: an event passes only when tracking is on and its first key is
   * "sign" or "ad", or when the map is empty.
   */
  override fun isEventBlocked(event: Map<String, Any?>): Boolean {
    return !this.isEnabled || (event.keys.isNotEmpty() && !this.allowedEventKeys.contains(event.keys.first()))
  }

  override fun onProperty(properties: Map<String, Any?>) {
    // User properties are not sent to Kochava
  }

  override fun onScreen(screen: Map<String, Any?>, properties: Map<String, Any?>) {
    if (this.isScreenBlocked(screen)) return

    // The last entry's value is inspected. Only when it is a map whose last key is "news" is an
    // event built, e.g. {"content": {"news": 5}}.
    val data = screen.values.last()
    val sectionKey = (data as? Map<*, *>)?.keys?.last()

    val event = when (sectionKey) {
      "news" -> {
        Tracker.Event(11).addCustom("type", "news")
      }
      else -> {
        null
      }
    }
    if (event != null) {
      Log.d("AppAnalytics", "Kochava Analytics. Screen $event")
      Tracker.sendEvent(event)
    }
  }

  override fun onEvent(
    event: Map<String, Any?>,
    screen: Map<String, Any?>,
    properties: Map<String, Any?>
  ) {
    if (this.isEventBlocked(event)) return

    val appEvent = when {
      // Each branch compares the whole event map by equality, so extra or differing entries fall
      // through to null and nothing is sent.
      event == AnalyticsEvent.SIGN_GOOGLE.singleParam("success") -> {
        Tracker.Event(8).addCustom("type", "google")
      }
      event == AnalyticsEvent.SIGN_FB.singleParam("success") -> {
        Tracker.Event(8).addCustom("type", "fb")
      }
      event == AnalyticsEvent.SIGN_PHONE.singleParam("success") -> {
        Tracker.Event(8).addCustom("type", "telnumber")
      }
      event == AnalyticsEvent.AD_INTERSTITIAL.singleParam("impression") -> {
        Tracker.Event(12).setAdType("interstitial")
      }
      event == AnalyticsEvent.AD_BANNER.singleParam("impression") -> {
        Tracker.Event(12).setAdType("banner")
      }
      else -> {
        null
      }
    }

    if (appEvent != null) {
      Log.d("AppAnalytics", "Kochava Analytics. Event $appEvent")
      Tracker.sendEvent(appEvent)
    }
  }
}
