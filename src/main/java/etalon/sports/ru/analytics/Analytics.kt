/*
 * Sends analytics to four trackers through one shared flow. trackEvent, trackScreen and
 * sendProperties each launch a coroutine in the app scope that emits a triple of event, screen and
 * current properties. A single collector started in init reads these triples. It uses which parts
 * are null to decide whether each tracker gets onEvent, onScreen or onProperty. trackScreen also
 * skips a repeat of the current screen and calls the optional screen listener directly.
 */
package etalon.sports.ru.analytics

import android.app.Activity
import android.app.Application
import app.dispatchers.CoroutineScopeProvider
import com.google.gson.Gson
import etalon.sports.ru.analytics.facebook.FacebookTracker
import etalon.sports.ru.analytics.firebase.FirebaseTracker
import etalon.sports.ru.analytics.kochava.KochavaTracker
import etalon.sports.ru.analytics.yandex.YandexTracker
import etalon.sports.ru.api.Api
import etalon.sports.ru.preference.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class Analytics(
    private val properties: AnalyticsProperties,
    private val appScopeProvider: CoroutineScopeProvider,
    app: Application,
    gson: Gson,
    api: Api,
    mainPreferences: Preferences,
) {
    /**
     * No replay and an extra buffer of 30: values emitted while nothing collects are lost, and
     * with 30 values waiting the emitting coroutine suspends.
     */
    private val eventFlow = MutableSharedFlow<Triple<Map<String, Any>?, Map<String, Any>?, Map<String, Any?>>>(0, 30)

    private var screenListener: AnalyticsTracker2? = null

    /**
     * Each value is delivered to these trackers in this list order.
     */
    private val trackers: ArrayList<AnalyticsTracker> = arrayListOf(
        FirebaseTracker(app, mainPreferences, gson),
        YandexTracker(app, mainPreferences, gson),
        FacebookTracker(app, mainPreferences, gson),
        KochavaTracker(app, mainPreferences),
    )

    private var currentScreen: Map<String, Any>? = null

    fun getCurrentScreen(): Map<String, Any>? {
        return currentScreen
    }

    /**
     * Runs after the fields above are initialized, so eventFlow and trackers exist when collection
     * starts.
     */
    init {
        startObserveAnalytics()
    }

    private fun startObserveAnalytics() {
        appScopeProvider.scope.launch {
            eventFlow.collect(AnalyticsEventCollector())
        }
    }

    fun trackEvent(event: Map<String, Any>, screen: Map<String, Any>) {
        appScopeProvider.scope.launch {
            // The properties map is built when the launched coroutine runs, not when trackEvent is
            // called.
            eventFlow.emit(Triple(event, screen, this@Analytics.properties.buildAnalyticsMap()))
        }
    }

    fun sendProperties() {
        appScopeProvider.scope.launch {
            eventFlow.emit(Triple(null, null, this@Analytics.properties.buildAnalyticsMap()))
        }
    }

    fun trackScreen(screen: Map<String, Any>, activity: Activity?) {
        // Map equality decides what counts as a repeat; currentScreen is updated at once, before
        // the launched emit runs.
        if (currentScreen != screen) {
            currentScreen = screen
            appScopeProvider.scope.launch {
                eventFlow.emit(Triple(null, screen, this@Analytics.properties.buildAnalyticsMap()))
            }
            screenListener?.track(screen, activity)
        }
    }

    fun setScreenListener(listener: AnalyticsTracker2?) {
        screenListener = listener
    }

    /**
     * Event and screen together give onEvent; a screen alone gives onScreen; both null, as sent by
     * sendProperties, give onProperty.
     */
    inner class AnalyticsEventCollector : FlowCollector<Triple<Map<String, Any>?, Map<String, Any>?, Map<String, Any?>>> {
        override suspend fun emit(value: Triple<Map<String, Any>?, Map<String, Any>?, Map<String, Any?>>) {
            val (param, screenProperties, properties) = value
            if (param != null && screenProperties != null) {
                trackers.forEach { it.onEvent(param, screenProperties, properties) }
            } else if (screenProperties != null) {
                trackers.forEach { it.onScreen(screenProperties, properties) }
            } else {
                trackers.forEach { it.onProperty(properties) }
            }
        }
    }
}
