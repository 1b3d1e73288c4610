/*
 * Decides when banner and interstitial ads may appear and builds their Ad Manager requests, with
 * counters kept in one singleton object. init must run first: it fills the lateinit fields, reads
 * the stored session count and disabled flag, and starts preloading interstitials for the
 * remote-config depths. The navigation code feeds advanceSessionDepth; showInterstitialIfReady
 * then shows a cached interstitial only when the current depth is one of the allowed depths. The
 * interstitial impression callback raises impressionCount, which advanceSessionDepth and the
 * foreground listener read to reset the depth.
 */
package etalon.sports.ru.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import etalon.sports.ru.ActivityProvider
import etalon.sports.ru.BuildConfig
import etalon.sports.ru.AppLifecycle
import etalon.sports.ru.ContentListener
import etalon.sports.ru.ads.banner.BannerAdItem
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.zipLists
import etalon.sports.ru.preference.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import preferences.AdPreferences
import java.util.Date
import java.util.LinkedList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@SuppressLint("StaticFieldLeak")
object Ads {
    /**
     * Raised by the interstitial show callback and cleared to 0 when the app returns after a long
     * pause; while it is 0, advanceSessionDepth keeps the depth at 1.
     */
    private var impressionCount = 0
    private var thresholdReached = false
    private var sessionLimitReached = false
    private var adDisabled = false
    var sessionDepth = 0
    private var resetPending = false

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the other ad coroutines
     * launched on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob())
    val contentExperiment = RemoteConfigManager.group.name + "_" + BuildConfig.VERSION_NAME

    private lateinit var applicationContext: Context
    private lateinit var analytics: Analytics
    private lateinit var mainPreferences: Preferences
    private lateinit var appLifecycle: AppLifecycle

    /**
     * Read once, on first use, so init must have set mainPreferences before any ad request is
     * built; the stored "lang" value is cached for the rest of the process.
     */
    private val language by lazy { mainPreferences.getString("lang", "de") }

    /**
     * The branches are tried in order and the first match wins: at depth 3 with no pending reset
     * the depth always rises to 4; otherwise, with no impression yet, any depth of 1 or more is
     * pinned to 1; otherwise it rises by one unless the screen is excluded. Example: depth 2 with
     * impressionCount 0 gives 1, and depth 0 on a non-excluded screen gives 1.
     */
    fun advanceSessionDepth(screen: Map<String, Any?>): Int {
        if (sessionDepth == 3 && !resetPending) {
            sessionDepth++
        } else if (sessionDepth >= 1 && impressionCount == 0) {
            sessionDepth = 1
        } else if (screen !in excludedScreens) {
            sessionDepth++
        }
        return sessionDepth
    }


    /**
     * Screens matched by map equality in advanceSessionDepth; visiting one of them leaves the
     * depth unchanged on the last branch.
     */
    private val excludedScreens: List<Map<String, Any?>> = listOf(
        DeepLinkRoute.SPLASH.buildDefaultPath(),
        DeepLinkRoute.LOG_IN.buildDefaultPath(),
        DeepLinkRoute.POST_EDITOR_CREATE.buildDefaultPath(),
        DeepLinkRoute.POST_EDITOR_EDIT.buildPath(""),
        DeepLinkRoute.POPUP.buildPath("crash"),
        DeepLinkRoute.POPUP.buildPath("app_update"),
        DeepLinkRoute.PERSONALIZE_FEED.buildDefaultPath()
    )

    /**
     * Must be called before any other member that reads the lateinit fields, or those reads throw
     * UninitializedPropertyAccessException.
     */
    fun init(context: Context,
             lifecycle: AppLifecycle,
             analytics: Analytics,
             adPreferences: AdPreferences,
             mainPreferences: Preferences) {
        applicationContext = context
        appLifecycle = lifecycle
        this.mainPreferences = mainPreferences
        this.analytics = analytics

        initMobileAds()
        countAdSession(adPreferences)
        // Read only here, so a change to "is_ad_disabled" takes effect on the next init.
        adDisabled = this.mainPreferences.getBoolean("is_ad_disabled", false)

        appLifecycle.addListener(object : ContentListener {
            override fun onShown() {
                val newSessionTime = Date().time
                val currentSessionTime = this@Ads.mainPreferences.getLong("timeout_session", 0L)
                // 180000 ms is three minutes since the time stored when the app was last hidden or
                // an interstitial last loaded; only a longer absence with a depth above 1 restarts
                // the counters and refills the interstitial cache.
                if (newSessionTime >= currentSessionTime + 180000L) {
                    if (sessionDepth > 1) {
                        sessionDepth = 0
                        impressionCount = 0
                        preLoadInterstitialAds()
                    }
                }
            }

            override fun onHidden() {
                mainPreferences.putLong("timeout_session", Date().time)
            }
        })

        // Each pair holds an allowed depth and the value passed as the ad unit ID when that
        // interstitial is loaded.
        preloadQueue.addAll(allowedSessionDepths.zipLists(placeNames))
        preLoadInterstitialAds()

    }

    /**
     * Mobile Ads SDK initialization
     */
    private fun initMobileAds() {
        initAds()
    }

    /**
     * Count how many sessions it takes for ads activity threshold
     */
    private fun countAdSession(adPreferences: AdPreferences) {
        // The stored counter grows by one per init while the check below allows it, so the
        // threshold compares how many earlier inits were counted.
        val count = adPreferences.getInt("ad_sessions", 0)
        if (reachedSessionThreshold(count)) {
            thresholdReached = true
        }
        if (count >= 4) {
            sessionLimitReached = true
        }
        // Counting stops only when both flags are true, that is when the count reached both the
        // remote threshold and 4.
        if (!thresholdReached || !sessionLimitReached) {
            adPreferences.putInt("ad_sessions", count + 1)
        }
    }

    /**
     * Check user-session counter to hide or show ads
     */
    private fun reachedSessionThreshold(count: Int): Boolean = count >= RemoteConfigManager.allAdCount

    /**
     * Get Banner Ad Unit ID
     * @return banner Ad unit ID
     */
    val bannerUnitId: String get() = applicationContext.getString(R.string.ad_banner_unit_ad)
    val headerBannerUnitId: String get() = applicationContext.getString(R.string.ad_header_banner_unit)
    val footerUnitId: String get() = applicationContext.getString(R.string.ad_footer_news)
    val betAndWatchUnitId: String get() = applicationContext.getString(R.string.ad_bet_and_watch)



    /**
     * Load Interstitial AD
     * @param adUnitId - Ad Unit ID
     * @param contentUrl - page content URL
     * @return - Mobile Ad interstitial, or null if it failed to load
     */
    private suspend fun loadInterstitialAd(adUnitId: String, contentUrl: String = "https://tribuna.com"): InterstitialAd? = suspendCoroutine { cont ->
        val adRequest = AdManagerAdRequest.Builder()
            .addCustomTargeting("lang_android", language)
            .addCustomTargeting("version_android", BuildConfig.VERSION_NAME)
            .addCustomTargeting("inread_type", "all")
            .applyCustomTargeting()
            .addCustomTargeting("fullscreen_freq", RemoteConfigManager.adCount.toString())
            .addCustomTargeting("interstitial_screen", RemoteConfigManager.pageSize.toString())
            .addCustomTargeting("interstitial_second_screen", RemoteConfigManager.detailText)
            .addCustomTargeting("sessionDepth", sessionDepth.toString())
            .addCustomTargeting("content_experiment", contentExperiment)
            .setContentUrl(contentUrl)
            .build()

        // The request event is tracked before the load starts, so the request count can exceed the
        // impression count when loads fail or ads are never shown.
        analytics.trackEvent(AnalyticsEvent.AD_INTERSTITIAL.singleParam("request"),
            analytics.getCurrentScreen() ?: emptyMap())

        // The load runs on the main dispatcher, and the coroutine stays suspended until exactly
        // one of the two callbacks below resumes it.
        scope.launch(Dispatchers.Main) {
            InterstitialAd.load(applicationContext, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            analytics.trackEvent(AnalyticsEvent.AD_INTERSTITIAL.singleParam("impression"),
                                analytics.getCurrentScreen() ?: emptyMap())
                            // This count feeds advanceSessionDepth, which pins the depth at 1
                            // until the first interstitial is shown.
                            impressionCount++
                        }}
                    // A successful load also restarts the three-minute absence timer checked in
                    // onShown.
                    mainPreferences.putLong("timeout_session", Date().time)
                    cont.resume(ad)
                }
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.e("AppError", "Interstitial ad failed with ${error.code} code")
                    cont.resume(null)
                }
            })
        }
    }

    /**
     * Used as a stack: push adds at the head and poll takes from the head, so the newest loaded ad
     * is shown first.
     */
    private val interstitialAds = LinkedList<InterstitialAd>()

    private val placeNames: List<String> by lazy {
        listOf(
            RemoteConfigManager.bannerUrl,
            RemoteConfigManager.title
        )
    }
    /**
     * Preload Interstitial ADs
     */
    private val preloadQueue = mutableListOf<Pair<Int, String>>()
    /**
     * Loads run one after another in queue order; when a depth-1 entry is reached and no Activity
     * is available from the application context, the loop stops and later entries are not loaded.
     */
    private fun preLoadInterstitialAds() {
        scope.launch(Dispatchers.Main) {
            for ((depth, path) in preloadQueue) {
                val ad = loadInterstitialAd(path)
                if (ad != null) interstitialAds.push(ad)
                // Only depth-1 entries try to show at once, and showInterstitialIfReady still
                // requires the current depth to be allowed.
                if (depth == 1) (applicationContext as? ActivityProvider)?.getActivity()?.let { showInterstitialIfReady(it) } ?: break
            }
        }
    }

    private val allowedSessionDepths: List<Int> by lazy {
        val abTestsPattern = buildInterstitialSummary()
        // Example: pageSize 3 and detailText "5" give "3,5", which becomes [3, 5]; a part that is
        // not an integer makes toInt throw NumberFormatException.
        if (!abTestsPattern.isNullOrEmpty()) abTestsPattern.split(",").map { it.toInt() } else emptyList()
    }
    private fun buildInterstitialSummary() = ("${RemoteConfigManager.pageSize}" +
        ",${RemoteConfigManager.detailText}")

    /**
     * Entries are trimmed, so "news, match" matches the screen names "news" and "match".
     */
    private val adScreenNames by lazy {
        RemoteConfigManager.footerText.split(",").map { it.trim() }
    }

    /**
     * Banners need all three: a listed screen, the session threshold reached, and ads not disabled
     * in preferences.
     */
    private fun isAdAllowed(screenName: String) = screenName in adScreenNames && thresholdReached && !adDisabled

    /**
     * Load Banner AD
     * @param bannerAdView - Mobile Ad Banner view
     * @param contentUrl - page content URL
     */
    fun loadBannerAd(bannerAdView: AdManagerAdView, placeName: String, contentUrl: String = "https://tribuna.com") {
        bannerAdView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.e("AppError", "Banner ad failed with ${error.code} code")
            }

            override fun onAdLoaded() {
                analytics.trackEvent(AnalyticsEvent.AD_BANNER.singleParam("impression"),
                    analytics.getCurrentScreen() ?: emptyMap())
            }
        }

        analytics.trackEvent(AnalyticsEvent.AD_BANNER.singleParam("request"),
            analytics.getCurrentScreen() ?: emptyMap())

        val adRequest = AdManagerAdRequest.Builder()
            .addCustomTargeting("place_android", placeName)
            .addCustomTargeting("lang_android", language)
            .applyCustomTargeting()
            .addCustomTargeting("version_android", BuildConfig.VERSION_NAME)
            .addCustomTargeting("inread_type", "all")
            .addCustomTargeting("ads_appearance", RemoteConfigManager.allAdCount.toString())
            .addCustomTargeting("sessionDepth", sessionDepth.toString())
            .addCustomTargeting("content_experiment", contentExperiment)
            .setContentUrl(contentUrl)
            .build()

        bannerAdView.loadAd(adRequest)
    }

    /**
     * Check if ad space insertable to the list
     */
    private fun canInsertBannerAt(list: List<Any>, position: Int, withAd: Boolean): Boolean =
        withAd && list.size > 0 && list[position] !is BannerAdItem

    /**
     * Create and insert empty Ad space in position of list
     */
    fun insertAdIntoList(result: MutableList<Any>, screenName: String, position: Int = 0, contentUrl: String = "https://tribuna.com") {
        // A position of -1 means no slot, so the list is left unchanged.
        if (position == -1) return
        // The position must be a valid index of a non-empty list, and no banner is inserted where
        // one already sits, so repeated calls at the same index add only one.
        if (canInsertBannerAt(result, position, isAdAllowed(screenName))) {
            result.insertBannerAt(position, contentUrl)
        }
    }

    val isAdDisabled get() = adDisabled
    val isThresholdReached get() = thresholdReached
    var impressionCountValue
        get() = impressionCount
        set(value) { impressionCount = value }

    /**
     * The poll runs in a coroutine on the main dispatcher; if the cache is empty, nothing is
     * shown.
     */
    fun showInterstitialIfReady(activity: Activity) {
        if (isSessionDepthAllowed()) {
            scope.launch(Dispatchers.Main) { interstitialAds.poll()?.show(activity) }
        }
    }
    /**
     * Example: with allowed depths [3, 5], only a current depth of exactly 3 or 5 passes.
     */
    private fun isSessionDepthAllowed(): Boolean = sessionDepth in allowedSessionDepths
}
