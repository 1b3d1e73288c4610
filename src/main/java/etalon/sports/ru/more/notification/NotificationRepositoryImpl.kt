/*
 * Backs the notification settings screen with switches stored in preferences, sends them together
 * with a device payload through a GraphQL mutation, and fetches onboarding guide messages to show
 * as local notifications. The interface members delegate by property reference to the stored
 * switches, so reading or writing them goes straight to preferences. loadNotificationTypes first
 * waits for two remote config flags, then queries guide messages once per new user and clears
 * localPushNewUser when data arrives. checkNeedShowDialog decides whether to prompt about disabled
 * system notifications, using a JSON-serialized SystemNotificationModel kept in preferences with a
 * session count and a five-day gap.
 */
package etalon.sports.ru.more.notification

import android.content.Context
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.rxMutate
import com.apollographql.apollo.rx2.rxQuery
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import etalon.sports.ru.BuildConfig
import etalon.sports.ru.LocalNotificationQuery
import etalon.sports.ru.NotificationSettingsMutation
import etalon.sports.ru.config.RemoteConfigManager as RemoteConfig
import etalon.sports.ru.config.RemoteConfigListener
import etalon.sports.ru.extension.handleGraphQlErrors
import etalon.sports.ru.extension.getUtcOffsetHours
import etalon.sports.ru.more.notification.dialog.NotificationType
import etalon.sports.ru.more.notification.dialog.SystemNotificationModel
import etalon.sports.ru.more.notification.preference.IntPreferenceFactory as NotificationPreferenceFactory
import etalon.sports.ru.preference.Preferences
import etalon.sports.ru.type.ExperimentGroup
import etalon.sports.ru.type.NotificationSettings
import etalon.sports.ru.type.Payload
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import app.notification2.NotificationItemMapper
import app.notification2.NotificationLocalMapper
import app.notification2.NotificationLocalModel as NotificationModel
import settings.NotificationSettingsEntity
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class NotificationRepositoryImpl(
    private val applicationContext: Context,
    private val gson: Gson,
    private val apolloClient: ApolloClient,
    private val notificationEntityMapper: NotificationItemMapper,
    private val notificationModelMapper: NotificationLocalMapper,
    private val notification: DeviceInfo,
    notificationPreferences: NotificationPreferenceFactory,
    mainPreferences: Preferences
) : NotificationRepository {

    /**
     * Push token, empty until written; it is sent as pushNotificationToken in the settings payload
     * and is also exposed as ringtone.
     */
    var token by mainPreferences.stringProperty("push_token", "")
    /**
     * Switch defaults: news, chat, kickoff, goals and results start on, while cards and night mode
     * start off.
     */
    var isBreakingNews by mainPreferences.booleanProperty("breaking_news", true)
    var isChatNotification by mainPreferences.booleanProperty("chat_notification", true)
    var isKickoff by mainPreferences.booleanProperty("kickoff", true)
    var isGoals by mainPreferences.booleanProperty("goals", true)
    var isCards by mainPreferences.booleanProperty("cards", false)
    var isResults by mainPreferences.booleanProperty("results", true)
    var isNightMode by mainPreferences.booleanProperty("night_mode", false)
    /**
     * The match announcement lives in a separate store made by the int preference factory and
     * defaults to 1.
     */
    var announcement by notificationPreferences.createIntPreference(
        "match_announcement",
        1
    )
    /**
     * Session counter that is only read here; it feeds the new-user default below and the session
     * gap for the system dialog.
     */
    private var countSessions by mainPreferences.intProperty("count_sessions", 0)

    // Only users with at most one session get the local onboarding notifications
    var localPushNewUser by mainPreferences.booleanProperty(
        "local_notification",
        countSessions < MIN_COUNT_LOCAL_PUSH
    )

    /**
     * Dialog state kept as JSON; the default is a freshly constructed SystemNotificationModel
     * serialized by gson, so the first parse yields a model with its initial values.
     */
    private var systemNotification by mainPreferences.stringProperty(
        "system_notification",
        gson.toJson(SystemNotificationModel())
    )
    /**
     * Read-only here, so the payload sends whatever device_id holds, or an empty string if it was
     * never stored.
     */
    private val deviceId by mainPreferences.stringProperty("device_id", "")
    /**
     * Defaults to true and is cleared when deleteToken is subscribed; nothing in this class sets
     * it back.
     */
    var isTokenRefreshed by mainPreferences.booleanProperty(
        "is_refreshed_token", true
    )

    /**
     * The refreshed flag is cleared as soon as the Completable is subscribed, before deletion
     * starts, so it reads false even if deletion later fails.
     */
    fun deleteToken(): Completable {
        // Wraps Firebase's asynchronous token deletion: the task's failure listener forwards the
        // error and its complete listener completes the emitter.
        return Completable.create { emitter ->
            FirebaseMessaging.getInstance().deleteToken()
                .addOnFailureListener {
                    emitter.onError(it)
                }
                .addOnCompleteListener {
                    emitter.onComplete()
                }
        }.doOnSubscribe { isTokenRefreshed = false }
    }

    // The repository's contract, on the stored settings: news and comments are the breaking-news
    // and chat switches, sound/banner/LED/vibration the kickoff/goals/cards/results ones, the
    // match switch night mode, the reminder the match announcement and the ringtone the push token.
    override val isEnabled: Boolean
        get() = NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
    /**
     * Push and match switches share night_mode, so enabling push here makes isMatchEnabled report
     * true.
     */
    override fun setPushEnabled(enabled: Boolean) { isNightMode = enabled }
    override val isMatchEnabled: Boolean get() = isNightMode
    override var isNewsEnabled: Boolean by this::isBreakingNews
    override var isCommentsEnabled: Boolean by this::isChatNotification
    override var isSoundEnabled: Boolean by this::isKickoff
    override var isBannerEnabled: Boolean by this::isGoals
    override var isLedEnabled: Boolean by this::isCards
    override var isVibrationEnabled: Boolean by this::isResults
    override var reminderOffset: Int by this::announcement
    override var ringtone: String by this::token
    /**
     * Loading settings posts the locally stored switches to the server and returns the entity
     * built from the response message.
     */
    override fun loadSettings() = sendNotificationSettings()
    override fun showSystemNotificationDialog(type: NotificationType) = checkNeedShowDialog(type)
    // The push token travels in the settings' payload.
    override fun updatePushToken(): Completable = sendNotificationSettings().ignoreElement()

    private fun checkResponse(response: Response<*>) = response.handleGraphQlErrors()

    override fun loadNotificationTypes(): Maybe<List<NotificationModel>> {
        // Resolves the two remote config flags first: immediately if a fetch already succeeded,
        // otherwise only once load reports onConfigUpdated; until then the chain does not emit.
        return Single.create<Pair<Boolean, Boolean>> { emitter ->
            if (RemoteConfig.isFetchSucceeded) {
                emitter.onSuccess(
                    Pair(
                        RemoteConfig.isPreviewEnabled,
                        RemoteConfig.isEditorV2Disabled
                    )
                )
            } else {
                RemoteConfig.load(object : RemoteConfigListener {
                    override fun onConfigUpdated() {
                        emitter.onSuccess(
                            Pair(
                                RemoteConfig.isPreviewEnabled,
                                RemoteConfig.isEditorV2Disabled
                            )
                        )
                    }
                })
            }
        }.flatMapMaybe { pairStatus ->
            val (isPushOnboarding, isNewPushTittle) = pairStatus
            // Both the stored new-user flag and the first config flag must hold; otherwise the
            // result completes empty without a network call.
            if (localPushNewUser && isPushOnboarding) {
                // rxQuery yields an observable; singleOrError turns it into one response and
                // errors if it emits none or more than one.
                apolloClient
                    .rxQuery(LocalNotificationQuery())
                    .singleOrError()
                    .toMaybe()
                    .doOnSuccess { checkResponse(it) }
                    .flatMap {
                        val result = it.data?.onboardingQueries?.guideMessages
                        if (result != null) {
                            Maybe.fromCallable {
                                // Cleared only when guide messages arrive and this callable runs,
                                // so a failed query leaves the user eligible on the next attempt.
                                localPushNewUser = false
                                // Entries that the entity mapper maps to null are dropped before
                                // model mapping.
                                result
                                    .mapNotNull { mes ->
                                        notificationEntityMapper.map(mes.fragments.notificationGuideMessage)
                                    }
                                    .map { item ->
                                        notificationModelMapper.mapNotNull(item).apply {
                                            // With the second config flag false, each model title
                                            // is replaced by the app name.
                                            if (!isNewPushTittle){
                                                title = BuildConfig.APP_NAME
                                            }
                                        }
                                    }
                            }
                        } else {
                            // A response without guide messages surfaces as a NullPointerException
                            // error rather than an empty result.
                            Maybe.error(NullPointerException())
                        }
                    }
            } else {
                Maybe.empty()
            }
        }
    }

    fun checkNeedShowDialog(type: NotificationType): Single<Pair<Boolean, NotificationType>> {
        // Reads system notification permission at subscription time, then pairs the decision with
        // the requested type so the caller knows which dialog applies.
        return Single
            .fromCallable { NotificationManagerCompat.from(applicationContext).areNotificationsEnabled() }
            .map {
                val isShow = checkShowDialog(it, type)
                Pair(isShow, type)
            }
    }

    fun sendNotificationSettings(): Single<NotificationSettingsEntity> {
        // UTC offset in hours for the default time zone; the payload below computes it again and
        // sends it as text.
        val offset = TimeZone.getDefault().getUtcOffsetHours()
        // Maps stored switches onto the server's settings type; substitutions are always sent as
        // off.
        val notificationSettings = NotificationSettings(
            isNotifyAboutNews = isBreakingNews,
            isNotifyAboutGoals = isGoals,
            isNotifyAboutCards = isCards,
            isNotifyAboutResult = isResults,
            isNotifyAboutMatchStart = isKickoff,
            isNotifyAboutChatReplies = isChatNotification,
            timeZoneOffsetHours = offset,
            isNotifyNightMode = isNightMode,
            notifyMatchAnnouncement = announcement,
            isNotifyAboutSubstitutions = false
        )
        // Device payload: OS and device type use the constants 2 and 1, adverts and free version
        // are always true, the advertising identifier is empty, and the Android secure ID goes
        // into uniqueiCloudUserID.
        val payloads = Payload(
            appVersion = Input.optional(BuildConfig.VERSION_CODE),
            osName = PAYLOAD_OS,
            osVersion = notification.release,
            uniqueDeviceID = deviceId,
            screenResolution = notification.screenSize,
            pushNotificationToken = token,
            appBundleID = notification.appId,
            timezone = TimeZone.getDefault().getUtcOffsetHours().toString(),
            uniqueiCloudUserID = Settings.Secure.getString(
                applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID
            ),
            isAdvertsActive = true,
            isFreeVersion = true,
            deviceType = PAYLOAD_PHONE,
            contentExperimentGroup = Input.optional(
                ExperimentGroup.safeValueOf(RemoteConfig.group.name)
            ),
            advertisingIdentifier = EMPTY_STRING,
            allFootballPush = Input.optional(true)
        )

        val mut = NotificationSettingsMutation(notificationSettings, payloads)
        // The response is checked in doOnSuccess before its data is mapped to the entity.
        return apolloClient
            .rxMutate(mut)
            .doOnSuccess { checkMutationResponse(it) }
            .map { map(it) }
    }

    private fun checkMutationResponse(response: Response<*>) = response.handleGraphQlErrors()

    private fun map(response: Response<NotificationSettingsMutation.Data>): NotificationSettingsEntity {
        // A missing result or message becomes an empty string instead of failing.
        val message = response.data?.setNotificationSettings?.message ?: ""
        return NotificationSettingsEntity(message)
    }

    private fun checkShowDialog(
        isEnableSystem: Boolean,
        type: NotificationType
    ): Boolean {
        // If system notifications are already allowed there is nothing to prompt for.
        if (isEnableSystem) return false

        val systemModel =
            gson.fromJson(systemNotification, SystemNotificationModel::class.java)

        // A model never marked changed means no prompt was recorded yet, so the first request goes
        // straight to recording it.
        if (!systemModel.isChanged()) {
            return updateNotificationModel(systemModel, type)
        }

        // After that, a repeat prompt needs both gaps: for example, 12 sessions now against 6
        // stored, and more than five days since the stored time.
        return if (
            isCountSessionPassed(systemModel) &&
            isTimePassed(systemModel)
        ) {
            updateNotificationModel(systemModel, type)
        } else {
            false
        }
    }

    private fun isCountSessionPassed(systemModel: SystemNotificationModel): Boolean {
        // Strictly greater than 5: with countSessions 12, a stored 6 gives 6 and passes, while a
        // stored 7 gives 5 and does not.
        return (countSessions - systemModel.getNumberOfSession()) > MIN_SESSION_COUNT
    }

    private fun isTimePassed(systemModel: SystemNotificationModel): Boolean {
        // Five days is 432,000,000 ms; the gap must exceed it, so exactly five days does not pass.
        return (Date().time - systemModel.getTime()).let { it > TimeUnit.DAYS.toMillis(5L) }
    }

    private fun updateNotificationModel(
        systemModel: SystemNotificationModel,
        type: NotificationType
    ): Boolean {

        // Stays true unless the per-type flag was already set; a type outside the four listed
        // cases keeps it true.
        var isFirstClick = true

        // Marked changed on every call, so later checks go through the session and time gaps.
        systemModel.setChanged(true)
        when (type) {
            NotificationType.NEWS -> {
                if (!systemModel.getNewsNotification()) {
                    systemModel.setNewsNotification(true)
                } else {
                    isFirstClick = false
                }
            }
            NotificationType.MATCH -> {
                if (!systemModel.getMatchNotification()) {
                    systemModel.setMatchNotification(true)
                } else {
                    isFirstClick = false
                }
            }
            NotificationType.COMMENT -> {
                if (!systemModel.getCommentNotification()) {
                    systemModel.setCommentNotification(true)
                } else {
                    isFirstClick = false
                }
            }
            NotificationType.CHAT -> {
                if (!systemModel.getChatNotification()) {
                    systemModel.setChatNotification(true)
                } else {
                    isFirstClick = false
                }
            }
            else -> Unit
        }

        // Only a first request for a type restamps the session count and time, so repeat requests
        // do not reset the gaps.
        if (isFirstClick) {
            systemModel.setNumberOfSession(countSessions)
            systemModel.setTime(Date().time)
        }
        // Written back on every call so the changed mark and any newly set type flag persist.
        systemNotification = gson.toJson(systemModel)

        return isFirstClick
    }

    companion object {
        /**
         * Session counts below 2, that is 0 or 1, count as a new user for the local notification
         * default.
         */
        private const val MIN_COUNT_LOCAL_PUSH = 2
        private const val PAYLOAD_PHONE = 1
        private const val PAYLOAD_OS = 2
        /**
         * More than 5 sessions must pass between system dialog prompts.
         */
        private const val MIN_SESSION_COUNT = 5
        private const val EMPTY_STRING = ""
    }
}
