/*
 * Resolves every AppConfig setting straight from the Firebase Remote Config singleton, with no
 * local storage and no fields. Each getter calls getInstance and then a typed getter on every
 * read, so values track whatever Remote Config currently has active. Numeric settings are read
 * with getLong or getDouble and narrowed to Int where the property is Int, while flags use
 * getBoolean.
 */
package etalon.sports.ru.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The class holds no state, so separate instances return the same values at the same moment.
 */
class RemoteAppConfig : AppConfig {
    override val matchSchedule: String
        get() = FirebaseRemoteConfig.getInstance().getString("match_schedule")

    /**
     * Long.toInt keeps only the low 32 bits, so a value past Int range wraps; for example,
     * 5000000000 becomes 705032704.
     */
    override val bettingIntegrationFirstSession: Int
        get() = FirebaseRemoteConfig.getInstance()
            .getLong("mvt_betting_integration_first_session")
            .toInt()

    /**
     * When a key has no active or default value, getString gives an empty string. The other typed
     * getters likewise fall back to the library's type default, such as 0 or false.
     */
    override val textEditorConfig: String
        get() = FirebaseRemoteConfig.getInstance().getString("cfg_text_editor")

    override val isWithLogo: Boolean
        get() = FirebaseRemoteConfig.getInstance().getBoolean("cfg_with_logo")

    override val isShowSplashLoader: Boolean
        get() = FirebaseRemoteConfig.getInstance().getBoolean("cfg_show_splash_loader")

    override val videoPlayer: String
        get() = FirebaseRemoteConfig.getInstance().getString("cfg_video_player")

    override val contentPersonalization: String
        get() = FirebaseRemoteConfig.getInstance().getString("content_personalization")

    override val feedType: String
        get() = FirebaseRemoteConfig.getInstance().getString("feed_type")

    override val chatsDesign: String
        get() = FirebaseRemoteConfig.getInstance().getString("cfg_chats_design")

    override val adInreadSmall: String
        get() = FirebaseRemoteConfig.getInstance().getString("cfg_ad_inread_small")

    override val appUrl: String
        get() = FirebaseRemoteConfig.getInstance().getString("cfg_app_url")

    /**
     * The when expression gives each FeedType its own key, so the news and blogs feeds are
     * configured independently.
     */
    override fun getFeedConfig(type: RemoteConfigManager.FeedType): String = when (type) {
        RemoteConfigManager.FeedType.NEWS -> FirebaseRemoteConfig.getInstance().getString("mvt_feed")
        RemoteConfigManager.FeedType.BLOGS -> FirebaseRemoteConfig.getInstance().getString("mvt_blogs_feed")
    }

    /**
     * The value is read as a Double and truncated toward zero by toInt, so a remote 2.9 yields 2
     * and -1.5 yields -1. Values beyond Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
     */
    override val interstitialScreen: Int
        get() = FirebaseRemoteConfig.getInstance()
            .getDouble("mvt_interstitial_screen")
            .toInt()

    override val chatroomCreation: String
        get() = FirebaseRemoteConfig.getInstance().getString("cfg_chatroom_creation")

    /**
     * Read with getBoolean like the other flags here, so the remote text is interpreted by the
     * library rather than by String.toBoolean.
     */
    override val isPushOnboarding: Boolean
        get() = FirebaseRemoteConfig.getInstance().getBoolean("push_onboarding")

    override val adInterstitialUnitSecond: String
        get() = FirebaseRemoteConfig.getInstance().getString("cfg_ad_interstitial_unit_second")

    override val sortMessages: String
        get() = FirebaseRemoteConfig.getInstance().getString("cfg_sort_messages")

    override val contentExperimentGroup: String
        get() = FirebaseRemoteConfig.getInstance().getString("cfg_content_experiment_group")

    /**
     * Applies the same Double-to-Int truncation as interstitialScreen; for example, 3.7 becomes 3.
     */
    override val interstitialFrequency: Int
        get() = FirebaseRemoteConfig.getInstance()
            .getDouble("mvt_interstitial_frequency")
            .toInt()

    override val shareParameters: String
        get() = FirebaseRemoteConfig.getInstance().getString("cfg_share_parameters")

    override val adNativeUnit: String
        get() = FirebaseRemoteConfig.getInstance().getString("cfg_ad_native_unit")

    override val secondFullscreenScreen: String
        get() = FirebaseRemoteConfig.getInstance().getString("mvt_second_fullscreen_screen")

    override val blogsTabNewBadge: String
        get() = FirebaseRemoteConfig.getInstance().getString("mvt_blogs_tab_new_badge")

    override val worldFootballTab: String
        get() = FirebaseRemoteConfig.getInstance().getString("world_football_tab")

    /**
     * Narrowed from Long like bettingIntegrationFirstSession, with the same 32-bit wrap for values
     * out of Int range.
     */
    override val commentBannerPlace: Int
        get() = FirebaseRemoteConfig.getInstance()
            .getLong("cfg_comment_banner_place")
            .toInt()

    override val adsAppearance: Int
        get() = FirebaseRemoteConfig.getInstance()
            .getLong("mvt_ads_appearance")
            .toInt()

    override val navigationOrder: String
        get() = FirebaseRemoteConfig.getInstance().getString("navigation_order")

    override val adInreadLarge: String
        get() = FirebaseRemoteConfig.getInstance().getString("cfg_ad_inread_large")

    override val adCustomCommentUnit: String
        get() = FirebaseRemoteConfig.getInstance().getString("ad_custom_comment_unit")

    /**
     * Returned as a Long with no narrowing, which makes it the only numeric setting here that
     * keeps its full range.
     */
    override val codeVersion: Long
        get() = FirebaseRemoteConfig.getInstance().getLong("cfg_code_version")

    override val matchTeaser: String
        get() = FirebaseRemoteConfig.getInstance().getString("mvt_match_teaser")

    override val isPushNewTitle: Boolean
        get() = FirebaseRemoteConfig.getInstance().getBoolean("push_new_title")

    override val adFreeVersionPopup: String
        get() = FirebaseRemoteConfig.getInstance().getString("ad_free_version_popup")

    override val commentPanel: String
        get() = FirebaseRemoteConfig.getInstance().getString("cfg_comment_panel")

    override val topAdaptiveBannerScreen: String
        get() = FirebaseRemoteConfig.getInstance().getString("mvt_top_adaptive_banner_screen")

    /**
     * getBoolean returns false when the key has no value, so the flag is false unless Remote
     * Config supplies a value the library reads as true.
     */
    override val isBlogsEnabled: Boolean
        get() = FirebaseRemoteConfig.getInstance().getBoolean("should_enable_blogs")

    override val newsTextBody: String
        get() = FirebaseRemoteConfig.getInstance().getString("cfg_news_textbody")

    override val feedRecommendation: String
        get() = FirebaseRemoteConfig.getInstance().getString("mvt_feed_recommendation")

    override val clickableLinks: String
        get() = FirebaseRemoteConfig.getInstance().getString("cfg_clickable_links")

    override val warningPopup: String
        get() = FirebaseRemoteConfig.getInstance().getString("warning_popup")

    override val blogsTabName: String
        get() = FirebaseRemoteConfig.getInstance().getString("cfg_blogstab_name")

    override val adInterstitialUnit: String
        get() = FirebaseRemoteConfig.getInstance().getString("cfg_ad_interstitial_unit")

    override val feedAdvertise: String
        get() = FirebaseRemoteConfig.getInstance().getString("mvt_feed_advertise")

    override val editorLoader: String
        get() = FirebaseRemoteConfig.getInstance().getString("cfg_editor_loader")

    /**
     * Like every String setting here, this one returns the remote text as is, with no trimming or
     * validation.
     */
    override val suspendScheme: String
        get() = FirebaseRemoteConfig.getInstance().getString("suspend_scheme")
}
