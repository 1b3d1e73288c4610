/*
 * Declares the read-only set of app settings, each a typed property except feed settings, which
 * are looked up by FeedType. Both shown implementations resolve every setting from a Firebase
 * Remote Config key, and one of them first checks locally stored preferences.
 */
package etalon.sports.ru.config

interface AppConfig {
    val matchSchedule: String
    val bettingIntegrationFirstSession: Int
    val textEditorConfig: String
    val isWithLogo: Boolean
    val isShowSplashLoader: Boolean
    val videoPlayer: String
    val contentPersonalization: String
    val feedType: String
    val chatsDesign: String
    val adInreadSmall: String
    val appUrl: String
    /**
     * This is a function rather than a property because it takes the feed kind. In both shown
     * implementations, NEWS and BLOGS each read a key of their own.
     */
    fun getFeedConfig(type: RemoteConfigManager.FeedType): String
    val interstitialScreen: Int
    val chatroomCreation: String
    val isPushOnboarding: Boolean
    val adInterstitialUnitSecond: String
    val sortMessages: String
    val contentExperimentGroup: String
    val interstitialFrequency: Int
    val shareParameters: String
    val adNativeUnit: String
    val secondFullscreenScreen: String
    val blogsTabNewBadge: String
    val worldFootballTab: String
    val commentBannerPlace: Int
    val adsAppearance: Int
    val navigationOrder: String
    val adInreadLarge: String
    val adCustomCommentUnit: String
    /**
     * This is the only Long setting. The five Int settings are converted down by the
     * implementations.
     */
    val codeVersion: Long
    val matchTeaser: String
    val isPushNewTitle: Boolean
    val adFreeVersionPopup: String
    val commentPanel: String
    val topAdaptiveBannerScreen: String
    val isBlogsEnabled: Boolean
    val newsTextBody: String
    val feedRecommendation: String
    val clickableLinks: String
    val warningPopup: String
    val blogsTabName: String
    val adInterstitialUnit: String
    val feedAdvertise: String
    val editorLoader: String
    val suspendScheme: String
}
