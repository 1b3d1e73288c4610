/*
 * Resolves every AppConfig setting by first looking for a string under the same key in the app's
 * private shared preferences. Only when that key is absent does it use the current Firebase Remote
 * Config value, turned into a string. Each property getter and getFeedConfig builds that fallback
 * and then calls readStoredString, so stored values override remote ones key by key. Non-string
 * settings are parsed back from the chosen string with toInt, toLong or toBoolean. Nothing is kept
 * in memory, so every read hits both preferences and Remote Config again and later writes to
 * either show up on the next read.
 */
package etalon.sports.ru.config

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import resources.AppConstants

/**
 * Reads each value from shared preferences, falling back to the remote config value.
 */
class CachedAppConfig(applicationContext: Context) : AppConfig {
    /**
     * The preferences are opened once per instance under the file name held in the
     * AppConstants.prefsNameRes string resource, and MODE_PRIVATE limits the file to this app.
     * Lookups in it use the Remote Config key names unchanged.
     */
    private val preferences = applicationContext.getSharedPreferences(
        applicationContext.getString(AppConstants.prefsNameRes),
        Context.MODE_PRIVATE
    )

    /**
     * Returns the preference stored under key, or defaultValue when the key is missing. orEmpty
     * maps a null result to an empty string, so callers always get a non-null String. If a
     * non-string value is stored under the key, SharedPreferences.getString throws
     * ClassCastException.
     */
    private fun readStoredString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue).orEmpty()

    override val matchSchedule: String
        get() {
            // The remote value is fetched before the preference lookup on every read, even when a
            // stored value will win.
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("match_schedule")
            return readStoredString("match_schedule", defaultValue)
        }

    override val bettingIntegrationFirstSession: Int
        get() {
            // The remote Long is turned into its decimal text so it can serve as the string
            // default; for example, 3 becomes "3".
            val defaultValue = FirebaseRemoteConfig.getInstance()
                .getLong("mvt_betting_integration_first_session")
                .toString()
            // toInt throws NumberFormatException when the chosen string is not a whole number
            // within Int range, for example a stored "2.5" or a remote 5000000000.
            return readStoredString(
                "mvt_betting_integration_first_session",
                defaultValue
            ).toInt()
        }

    override val textEditorConfig: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("cfg_text_editor")
            return readStoredString("cfg_text_editor", defaultValue)
        }

    override val isWithLogo: Boolean
        get() {
            // getBoolean gives true or false, whose text "true" or "false" parses straight back
            // with toBoolean.
            val defaultValue = FirebaseRemoteConfig.getInstance().getBoolean("cfg_with_logo").toString()
            // toBoolean returns true only for "true" in any letter case, so any other stored text,
            // such as "1" or "yes", reads as false.
            return readStoredString("cfg_with_logo", defaultValue).toBoolean()
        }

    override val isShowSplashLoader: Boolean
        get() {
            // Holding the key in one local makes the preference key and the Remote Config key
            // identical by construction.
            val key = "cfg_show_splash_loader"
            return readStoredString(
                key,
                FirebaseRemoteConfig.getInstance().getBoolean(key).toString()
            ).toBoolean()
        }

    override val videoPlayer: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("cfg_video_player")
            return readStoredString("cfg_video_player", defaultValue)
        }

    override val contentPersonalization: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("content_personalization")
            return readStoredString("content_personalization", defaultValue)
        }

    override val feedType: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("feed_type")
            return readStoredString("feed_type", defaultValue)
        }

    override val chatsDesign: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("cfg_chats_design")
            return readStoredString("cfg_chats_design", defaultValue)
        }

    override val adInreadSmall: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("cfg_ad_inread_small")
            return readStoredString("cfg_ad_inread_small", defaultValue)
        }

    override val appUrl: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("cfg_app_url")
            return readStoredString("cfg_app_url", defaultValue)
        }

    /**
     * Chooses the key by feed kind. Because the when is an expression it must cover every
     * FeedType, so a new kind will not compile until it gets a branch here.
     */
    override fun getFeedConfig(type: RemoteConfigManager.FeedType): String =
        when (type) {
            RemoteConfigManager.FeedType.NEWS -> {
                val defaultValue = FirebaseRemoteConfig.getInstance().getString("mvt_feed")
                readStoredString("mvt_feed", defaultValue)
            }
            RemoteConfigManager.FeedType.BLOGS -> {
                // BLOGS has its own key, so a stored mvt_blogs_feed overrides only the blogs feed
                // and leaves the news feed on its own value.
                val defaultValue = FirebaseRemoteConfig.getInstance().getString("mvt_blogs_feed")
                readStoredString("mvt_blogs_feed", defaultValue)
            }
        }

    override val interstitialScreen: Int
        get() {
            val value = "mvt_interstitial_screen"
            // The remote fallback is read with getLong and parsed with toInt, so a remote 4
            // becomes "4" and then 4 when no preference is set.
            return readStoredString(
                value,
                FirebaseRemoteConfig.getInstance().getLong(value).toString()
            ).toInt()
        }

    override val chatroomCreation: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("cfg_chatroom_creation")
            return readStoredString("cfg_chatroom_creation", defaultValue)
        }

    override val isPushOnboarding: Boolean
        get() {
            // The fallback is the raw remote string rather than a getBoolean result, so only text
            // equal to "true", ignoring case, turns the flag on. A remote "1" gives false.
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("push_onboarding")
            return readStoredString("push_onboarding", defaultValue).toBoolean()
        }

    override val adInterstitialUnitSecond: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("cfg_ad_interstitial_unit_second")
            return readStoredString("cfg_ad_interstitial_unit_second", defaultValue)
        }

    override val sortMessages: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("cfg_sort_messages")
            return readStoredString("cfg_sort_messages", defaultValue)
        }

    override val contentExperimentGroup: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("cfg_content_experiment_group")
            return readStoredString("cfg_content_experiment_group", defaultValue)
        }

    override val interstitialFrequency: Int
        get() {
            val value = "mvt_interstitial_frequency"
            // As with the other Int settings, a stored value that is empty or non-numeric makes
            // this getter throw. It does not fall back to the remote number, because the fallback
            // applies only to a missing key.
            return readStoredString(
                value,
                FirebaseRemoteConfig.getInstance().getLong(value).toString()
            ).toInt()
        }

    override val shareParameters: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("cfg_share_parameters")
            return readStoredString("cfg_share_parameters", defaultValue)
        }

    override val adNativeUnit: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("cfg_ad_native_unit")
            return readStoredString("cfg_ad_native_unit", defaultValue)
        }

    override val secondFullscreenScreen: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("mvt_second_fullscreen_screen")
            return readStoredString("mvt_second_fullscreen_screen", defaultValue)
        }

    override val blogsTabNewBadge: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("mvt_blogs_tab_new_badge")
            return readStoredString("mvt_blogs_tab_new_badge", defaultValue)
        }

    override val worldFootballTab: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("world_football_tab")
            return readStoredString("world_football_tab", defaultValue)
        }

    override val commentBannerPlace: Int
        get() {
            val value = "cfg_comment_banner_place"
            return readStoredString(
                value,
                FirebaseRemoteConfig.getInstance().getLong(value).toString()
            ).toInt()
        }

    override val adsAppearance: Int
        get() {
            val value = "mvt_ads_appearance"
            // This follows the same Int pattern: a remote 0 becomes "0" and reads as 0 when no
            // preference is set.
            return readStoredString(
                value,
                FirebaseRemoteConfig.getInstance().getLong(value).toString()
            ).toInt()
        }

    override val navigationOrder: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("navigation_order")
            return readStoredString("navigation_order", defaultValue)
        }

    override val adInreadLarge: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("cfg_ad_inread_large")
            return readStoredString("cfg_ad_inread_large", defaultValue)
        }

    override val adCustomCommentUnit: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("ad_custom_comment_unit")
            return readStoredString("ad_custom_comment_unit", defaultValue)
        }

    override val codeVersion: Long
        get() {
            val value = "cfg_code_version"
            // Parsed with toLong, so this setting keeps the full Long range of getLong. For
            // example, a remote 1234567890123 passes through as "1234567890123" and comes back
            // unchanged.
            return readStoredString(
                value,
                FirebaseRemoteConfig.getInstance().getLong(value).toString()
            ).toLong()
        }

    override val matchTeaser: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("mvt_match_teaser")
            return readStoredString("mvt_match_teaser", defaultValue)
        }

    override val isPushNewTitle: Boolean
        get() {
            // As with isPushOnboarding, the default is the raw remote string, which toBoolean
            // accepts as true only when it is "true" in any case.
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("push_new_title")
            return readStoredString("push_new_title", defaultValue).toBoolean()
        }

    override val adFreeVersionPopup: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("ad_free_version_popup")
            return readStoredString("ad_free_version_popup", defaultValue)
        }

    override val commentPanel: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("cfg_comment_panel")
            return readStoredString("cfg_comment_panel", defaultValue)
        }

    override val topAdaptiveBannerScreen: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("mvt_top_adaptive_banner_screen")
            return readStoredString("mvt_top_adaptive_banner_screen", defaultValue)
        }

    override val isBlogsEnabled: Boolean
        get() {
            // Unlike the two push flags, this default goes through getBoolean first, so toBoolean
            // always sees "true" or "false" when nothing is stored.
            val value = "should_enable_blogs"
            return readStoredString(
                value,
                FirebaseRemoteConfig.getInstance().getBoolean(value).toString()
            ).toBoolean()
        }

    override val newsTextBody: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("cfg_news_textbody")
            return readStoredString("cfg_news_textbody", defaultValue)
        }

    override val feedRecommendation: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("mvt_feed_recommendation")
            return readStoredString("mvt_feed_recommendation", defaultValue)
        }

    override val clickableLinks: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("cfg_clickable_links")
            return readStoredString("cfg_clickable_links", defaultValue)
        }

    override val warningPopup: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("warning_popup")
            return readStoredString("warning_popup", defaultValue)
        }

    override val blogsTabName: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("cfg_blogstab_name")
            return readStoredString("cfg_blogstab_name", defaultValue)
        }

    override val adInterstitialUnit: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("cfg_ad_interstitial_unit")
            return readStoredString("cfg_ad_interstitial_unit", defaultValue)
        }

    override val feedAdvertise: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("mvt_feed_advertise")
            return readStoredString("mvt_feed_advertise", defaultValue)
        }

    override val editorLoader: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("cfg_editor_loader")
            return readStoredString("cfg_editor_loader", defaultValue)
        }

    override val suspendScheme: String
        get() {
            val defaultValue = FirebaseRemoteConfig.getInstance().getString("suspend_scheme")
            // Like the other String settings, an empty stored string is returned as is; only a
            // missing key falls back to Remote Config.
            return readStoredString("suspend_scheme", defaultValue)
        }
}
