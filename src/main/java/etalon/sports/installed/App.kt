/*
 * Initializes the application in its main process only: it installs a global RxJava error handler,
 * sets up remote config, ads, screen utilities, Crashlytics, the socket connection and lifecycle
 * listeners, and records the foreground activity. Services are resolved lazily from Koin on first
 * use. Each screen event reported by analytics goes through the session depth returned by Ads.
 * That value decides between the daily bonus flow and an interstitial ad. getActivity exposes the
 * activity most recently created or resumed, and returns null once it pauses.
 */
package etalon.sports.installed

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import com.apollographql.apollo.exception.ApolloNetworkException
import com.facebook.FacebookSdk
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.plugins.RxJavaPlugins
import org.koin.android.ext.android.getKoin

import etalon.sports.installed.feature_mediator.FeatureMediator
import etalon.sports.ru.ActivityProvider
import etalon.sports.ru.AppLifecycle
import etalon.sports.ru.ContentListener
import etalon.sports.ru.ads.Ads
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsProperties
import etalon.sports.ru.analytics.AnalyticsTracker2
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.betting.dailybonus.DailyBonusTracker
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.other.ActivityLifecycleListener
import etalon.sports.ru.other.ScreenUtils
import etalon.sports.ru.preference.Preferences
import etalon.sports.ru.socket.SocketSubscriptionManager
import preferences.AdPreferences

import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class App : Application(), ActivityProvider {

    companion object {
        /**
         * Only throwable.cause is tested, so a network exception passed in directly, rather than
         * wrapped, is still forwarded. When the thread has no handler set, the safe call means
         * nothing happens beyond the log.
         */
        private fun handleUndeliverableException(throwable: Throwable) {
            // Log every undeliverable exception
            Log.e("UNDELIVERED", "Undeliverable exception received, parent ${throwable.cause}", throwable)

            // Forward everything except network and server errors to the current thread's uncaught exception handler
            if (throwable.cause !is UnknownHostException
                && throwable.cause !is SocketTimeoutException
                && throwable.cause !is ApolloNetworkException
                && throwable.cause !is TimeoutException
                && throwable.cause !is ConnectException
                && throwable.cause !is ServerErrorException) {
                val currentThread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler?.uncaughtException(currentThread, throwable)
            }
        }
    }

    init {
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID")
    }

    /**
     * Each lazy service is fetched from Koin on its first access, so Koin must already be started
     * before onCreate touches it.
     */
    private val dailyBonus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<DailyBonusTracker>()
    }

    private val socketClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<SocketSubscriptionManager>()
    }

    private val appLifecycle by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AppLifecycle>()
    }

    private val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<Analytics>()
    }

    private val preferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<Preferences>()
    }

    /**
     * Set on create and resume and cleared on pause, so between a pause and the next resume
     * getActivity returns null.
     */
    private var currentActivity: Activity? = null

    override fun getActivity(): Activity? = currentActivity

    override fun onCreate() {
        super.onCreate()

        // Returns false when the process name can't be found, so in that case none of the setup
        // below runs.
        if (isMainProcess()) {

            // Runs first, so Rx errors that reach the global handler during the later steps are
            // routed through handleUndeliverableException.
            setUndeliverableExceptionHandler()

            initConfigAndFeatures()

            initAds()

            initOtherModule()

            enableCrashlytics()

            connectSocket()

            registerLifecycleObservers()

            registerScreenListener()

            registerActivityLifecycleCallbacks(object : ActivityLifecycleListener {

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    currentActivity = activity
                }

                override fun onActivityResumed(activity: Activity) {
                    currentActivity = activity
                }

                override fun onActivityPaused(activity: Activity) {
                    currentActivity = null
                }
            })
        }
    }

    private fun registerScreenListener() {
        analytics.setScreenListener(object : AnalyticsTracker2 {
            override fun track(params: Map<String, Any?>, activity: Activity?) {
                // The depth is obtained before the null-activity check, so it is computed even
                // when no activity is passed. Only a depth of exactly 4 leads to the daily bonus
                // flow.
                val sessionDepth = Ads.advanceSessionDepth(params)
                activity ?: return

                if (sessionDepth == 4) {
                    sendScreenEvent(WeakReference(activity), params)
                } else {
                    Ads.showInterstitialIfReady(activity)
                }
            }
        })
    }

    /**
     * Holding the activity weakly lets it be collected while the bonus data loads. The callback
     * checks that it still exists and is not destroyed before showing an ad.
     */
    private fun sendScreenEvent(activity: WeakReference<Activity>,
                                params: Map<String, Any?>) {
        // Entries with null values are dropped, for example {screen=news, id=null} becomes
        // {screen=news}.
        dailyBonus.showWhenDataReady(activity,
                {
                    activity.get()?.let { currentActivity ->
                        if (!currentActivity.isDestroyed) {
                            Ads.showInterstitialIfReady(currentActivity)
                        }
                    }
                },
                params.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())
    }

    private fun getCurrentProcessName(): String? {
        val pid = android.os.Process.myPid()
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Returns null if the activity service or the running process list is unavailable, or if
        // no entry has this pid.
        return manager?.runningAppProcesses?.find { it.pid == pid }?.processName
    }

    private fun initAds() {
        // The local lazy delegate is read at once by the Ads.init call, so it resolves
        // immediately.
        val adsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoin().get<AdPreferences>()
        }
        Ads.init(this, appLifecycle, analytics, adsManager, preferences)
    }

    private fun enableCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun registerLifecycleObservers() {

        appLifecycle.addListener(object : ContentListener {
            override fun onHidden() {
                // Falls back to an empty map when analytics has no current screen.
                analytics.trackEvent(AnalyticsEvent.COLLAPSE.defaultParams(),
                        analytics.getCurrentScreen() ?: emptyMap())
            }
        })

        // Registers appLifecycle with the process-wide lifecycle, which is what lets it report the
        // app being hidden to the listener added above.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycle)
    }

    private fun initConfigAndFeatures() {
        RemoteConfigManager.init(this, preferences)
        FeatureMediator.setProperties(getKoin().get<AnalyticsProperties>())
    }

    private fun setUndeliverableExceptionHandler() {
        RxJavaPlugins.setErrorHandler ( { err ->
            handleUndeliverableException(err)
        })
    }

    private fun initOtherModule() {
        ScreenUtils.init(this)
    }

    private fun connectSocket() {
        socketClient.connect()
    }

    /**
     * The main process is the one whose name equals the package name.
     */
    private fun isMainProcess(): Boolean {
        val packageName = packageName
        return packageName == getCurrentProcessName()
    }
}
