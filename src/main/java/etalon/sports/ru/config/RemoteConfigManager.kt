/*
 * Wraps Firebase Remote Config in one object that turns remote values into typed flags, strings
 * and counts for the rest of the app. init stores the context and preferences. The three
 * preference reads and the choice of config source happen lazily on first use and then stay fixed,
 * so a getter used before init locks in the fallbacks. Most getters re-read the chosen AppConfig
 * on every call, often comparing a string with one literal. load fetches and activates remote
 * values, then tells the listener and the onConfigLoaded callback; matchesSize combines the size
 * setting with the personalization preference.
 */
package etalon.sports.ru.config

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import etalon.sports.ru.preference.Preferences

object RemoteConfigManager {

    private lateinit var applicationContext: Context
    private var preferences: Preferences? = null
    /**
     * Gets, after each fetch attempt, the string values of the experiment keys found in
     * allConfigs; while null, nobody is told.
     */
    var onConfigLoaded: ((Map<String, String>) -> Unit)? = null

    /**
     * matchesSize compares SMALL and BIG against the size setting; NONE matches only when a
     * setting is present but is none of the six names it knows.
     */
    enum class SizeCategory { BIG, SMALL, NONE }

    enum class ExperimentGroup { GROUP_A, GROUP_B }

    /**
     * Must run before the first getter, because the lazy values below read preferences only once,
     * and a read made while preferences is null keeps its fallback for the life of the process.
     */
    fun init(context: Context, preferences: Preferences) {
        applicationContext = context
        this.preferences = preferences
    }

    /**
     * Read once, so sessions counted after the first access are not seen by isSessionInRange.
     */
    private val sessionCount: Int by lazy {
        preferences?.getInt("count_sessions", 0) ?: 0
    }
    private val debugRemoteConfig: Boolean by lazy {
        preferences?.getBoolean("debug_remote_config", false) ?: false
    }
    private val contentPersonalized: Boolean by lazy {
        // The stored default is true, but with no preferences the fallback is false, so a read
        // before init makes matchesSize answer false from then on.
        preferences?.getBoolean("content_personalized", true) ?: false
    }

    // The context-backed config is used only while remote config debugging is on
    private val config: AppConfig by lazy {
        // Chosen once on first access; changing debug_remote_config later has no effect within the
        // same process.
        if (!debugRemoteConfig) RemoteAppConfig()
        else CachedAppConfig(applicationContext)
    }

    // An empty value means no size setting
    val sizeSetting: String
        get() = config.contentPersonalization.ifEmpty { "none" }

    /**
     * False both for an empty remote value and for a literal none.
     */
    private val hasSizeSetting: Boolean
        get() = sizeSetting != "none"

    private val badge: String
        get() = config.feedType

    /**
     * Per-feed variant string that the has... checks compare against slash-joined pairs such as
     * no_lead/comment; a value matching none of them leaves them all false.
     */
    private fun getLeadVariant(contentType: FeedType): String = config.getFeedConfig(contentType)
    
    fun hasNoSharesNoLikes(contentType: FeedType = FeedType.NEWS): Boolean =
        getLeadVariant(contentType) == "no_shares/no_likes"

    private val isFeatureEnabled: Boolean
        get() = config.isWithLogo

    private val footballMode: String
        get() = config.matchSchedule

    private val layoutStyle: String
        get() = config.matchTeaser

    private val discussionMode: String
        get() = config.sortMessages

    val isFeedEnabled: Boolean
        get() = config.isShowSplashLoader

    private val versionTag: String
        get() = config.textEditorConfig

    private val minVersionCode: Long
        get() = config.codeVersion

    private val feedKind: String
        get() = config.worldFootballTab

    val shareParameters: String
        get() = config.shareParameters

    val tagLabel: String
        get() = config.appUrl

    val isEditorV2Disabled: Boolean
        get() = config.isPushNewTitle

    /**
     * feedKind is also matched by isWorldFootball and isMainNews; any other value leaves all three
     * false.
     */
    val isTagsMode: Boolean
        get() = feedKind == "tags"

    val isPreviewEnabled: Boolean
        get() = config.isPushOnboarding

    /**
     * Same source as isFeedEnabled, so the two always agree.
     */
    val isSplashLoaderEnabled: Boolean
        get() = isFeedEnabled

    val copyText: String
        get() = config.adInreadLarge

    val headerText: String
        get() = config.adInreadSmall

    val footerText: String
        get() = config.topAdaptiveBannerScreen

    val detailText: String
        get() = config.secondFullscreenScreen

    val bundleJson: String
        get() = config.warningPopup

    /**
     * A plain substring test: {"bundleId":""} gives false, {"bundleId":"7"} gives true, and an
     * empty string gives false.
     */
    fun hasBundleId(): Boolean = bundleJson.isNotEmpty() && !bundleJson.contains("bundleId\":\"\"")

    private val iconType: String
        get() = config.blogsTabNewBadge

    private val blogSource: String
        get() = config.blogsTabName

    private val moderationType: String
        get() = config.chatroomCreation

    private val labelType: String
        get() = config.chatsDesign

    private val userType: String
        get() = config.clickableLinks

    private val tagStyle: String
        get() = config.editorLoader

    private val groupName: String?
        get() = config.contentExperimentGroup

    val newsKind: String
        get() = config.videoPlayer

    val isWorldFootball: Boolean
        get() = feedKind == "world_football"

    val isBadgeNew: Boolean
        get() = badge == "new"

    val isAllFootball: Boolean
        get() = footballMode == "all_football"

    val leadStyle: String
        get() = config.feedAdvertise

    val isAllUsers: Boolean
        get() = userType == "all_users"

    val isModeratorComment: Boolean
        get() = userType == "moderator_comment"

    val isCompact: Boolean
        get() = layoutStyle == "compact"

    val isThreadMode: Boolean
        get() = discussionMode == "thread"

    val isTopAndBottom: Boolean
        get() = config.commentPanel == "top_and_bottom"

    val isNewTag: Boolean
        get() = tagStyle == "new"

    val isModeratorNews: Boolean
        get() = moderationType == "moderator_news"

    fun hasDotIcon(): Boolean = iconType == "dot_icon"

    val isFanBlogs: Boolean
        get() = blogSource == "fan_blogs"

    val isMainNews: Boolean
        get() = feedKind == "main_news"

    val isNewLabel: Boolean
        get() = labelType == "new"

    val isNewIcon: Boolean
        get() = iconType == "new_icon"

    val isNewVersion: Boolean
        get() = versionTag == "new_version"

    val isHiddenText: Boolean
        get() = config.newsTextBody == "Hiddentext"

    // ========== FEATURE FLAGS ==========

    var isFetchSucceeded: Boolean = false

    val isVersionSupported: Boolean
        get() = minVersionCode >= 523

    /**
     * Reads the same isWithLogo value through isFeatureEnabled.
     */
    val isCommentsEnabled: Boolean
        get() = isFeatureEnabled

    val adCount: Int
        get() = config.interstitialFrequency

    val allAdCount: Int
        get() = config.adsAppearance

    val pageSize: Int
        get() = config.interstitialScreen

    /** The tabs of the main screen in their order, a comma list such as news_list,match_list,chat,team,user. */
    fun getTabs(): String = config.navigationOrder

    /** Whether match rows group by their first typed event (remote key match_events_enabled; off without one). */
    fun isMatchEventsEnabled(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean("match_events_enabled")

    /** Whether the match summary shows a bookmaker's odds teaser (remote key betting_teaser_enabled; off without one). */
    fun isBettingTeaserEnabled(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean("betting_teaser_enabled")

    val title: String
        get() = config.adInterstitialUnitSecond

    val subtitle: String
        get() = config.feedRecommendation

    val bannerText: String
        get() = config.adFreeVersionPopup

    val bannerUrl: String
        get() = config.adInterstitialUnit

    val variantName: String
        get() = config.adNativeUnit

    val suspendScheme: String
        get() = config.suspendScheme

    // ========== CONTENT SIZE ==========

    fun matchesSize(size: SizeCategory): Boolean =
        hasSizeSetting && contentPersonalized && when (sizeSetting) {
            "small_content_types" -> size == SizeCategory.SMALL
            "big_user_profiles" -> size == SizeCategory.BIG
            "big_tags" -> size == SizeCategory.BIG
            "small_tags" -> size == SizeCategory.SMALL
            "small_user_profiles" -> size == SizeCategory.SMALL
            "big_content_types" -> size == SizeCategory.BIG
            else -> size == SizeCategory.NONE
        }

    // ========== SESSIONS ==========

    private val firstSession: Int
        get() = config.bettingIntegrationFirstSession

    /**
     * With a first session of 3, this turns true once sessionCount reaches 3; a first session of 0
     * or less is never in range.
     */
    val isSessionInRange: Boolean
        get() = firstSession in 1..sessionCount

    /**
     * One below the remote place, so 3 gives 2 and 0 gives -1.
     */
    val lastIndex: Int
        get() = config.commentBannerPlace - 1

    fun hasNoLeadNoComment(contentType: FeedType): Boolean =
        getLeadVariant(contentType) == "no_lead/no_comment"

    fun hasShortLeadNoComment(contentType: FeedType): Boolean =
        getLeadVariant(contentType) == "short_lead/no_comment"

    fun hasShortLeadComment(contentType: FeedType): Boolean =
        getLeadVariant(contentType) == "short_lead/comment"

    fun hasFullLeadComment(contentType: FeedType): Boolean =
        getLeadVariant(contentType) == "full_lead/comment"

    fun hasNoLeadComment(contentType: FeedType): Boolean =
        getLeadVariant(contentType) == "no_lead/comment"

    /**
     * valueOf matches names exactly, so null, empty, group_b or any unknown name falls back to
     * GROUP_A.
     */
    val group: ExperimentGroup
        get() = try { ExperimentGroup.valueOf(groupName ?: "") } catch (e: Throwable) { ExperimentGroup.GROUP_A }

    val userGroup: String
        get() = config.adCustomCommentUnit

    val isScrollEnabled: Boolean
        get() = config.isBlogsEnabled

    /**
     * Read straight from the Firebase instance, bypassing the chosen AppConfig, so it reflects
     * Firebase even while the cached config is active.
     */
    val allConfigs: Map<String, FirebaseRemoteConfigValue>
        get() {
            return FirebaseRemoteConfig.getInstance().all
        }

    // ========== FETCH ==========

    private val experimentKeys = setOf("mvt_feed", "world_football_tab", "cfg_content_experiment_group")

    /**
     * Neither returned task is awaited; with a 300 second minimum interval, fetches closer
     * together than that are answered from the local cache.
     */
    fun applyFirebaseSettings(firebase: FirebaseRemoteConfig) {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(300)
            .build()
        firebase.setConfigSettingsAsync(configSettings)
        firebase.setDefaultsAsync(ConfigIds.configStringId)
    }

    /**
     * Uses the default Firebase instance, so settings from applyFirebaseSettings count only if it
     * was given that same instance.
     */
    fun load(remoteConfigListener: RemoteConfigListener) {
        val configInstance = FirebaseRemoteConfig.getInstance()
        fetchAndNotify(configInstance, remoteConfigListener)
    }

    private fun fetchAndNotify(
        configInstance: FirebaseRemoteConfig,
        remoteConfigListener: RemoteConfigListener?,
    ) {
        // Runs on success and failure alike; isFetchSucceeded is set first so both callbacks can
        // check it.
        configInstance.fetchAndActivate().addOnCompleteListener { task: Task<Boolean> ->
            isFetchSucceeded = task.isSuccessful
            remoteConfigListener?.onConfigUpdated()
            // Passes only those experiment keys that allConfigs returns, each value read as a
            // string.
            onConfigLoaded?.invoke(
                allConfigs.filterKeys { it in experimentKeys }.mapValues { it.value.asString() }
            )
        }
    }

    // ========== ENUMS ==========

    enum class FeedType { NEWS, BLOGS }

}
