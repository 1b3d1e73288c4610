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
import etalon.sports.ru.config.RemoteConfig
import etalon.sports.ru.config.RemoteConfigListener
import etalon.sports.ru.extension.handleGraphQlErrors
import etalon.sports.ru.extension.getOffset
import etalon.sports.ru.more.notification.dialog.NotificationType
import etalon.sports.ru.more.notification.dialog.SystemNotificationModel
import etalon.sports.ru.more.notification.preference.NotificationPreferenceFactory
import etalon.sports.ru.preference.Preferences
import etalon.sports.ru.type.ExperimentGroup
import etalon.sports.ru.type.NotificationSettings
import etalon.sports.ru.type.Payload
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import app.notification2.NotificationItemMapper
import app.notification2.NotificationLocalMapper
import mapper.NotificationModel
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
    private val notification: NotificationInfo,
    notificationPreferences: NotificationPreferenceFactory,
    mainPreferences: Preferences
) : NotificationRepository {

    override var token by mainPreferences.stringProperty("push_token", "")
    override var isBreakingNews by mainPreferences.booleanProperty("breaking_news", true)
    override var isChatNotification by mainPreferences.booleanProperty("chat_notification", true)
    override var isKickoff by mainPreferences.booleanProperty("kickoff", true)
    override var isGoals by mainPreferences.booleanProperty("goals", true)
    override var isCards by mainPreferences.booleanProperty("cards", false)
    override var isResults by mainPreferences.booleanProperty("results", true)
    override var isNightMode by mainPreferences.booleanProperty("night_mode", false)
    override var announcement by notificationPreferences.createIntPreference(
        "match_announcement",
        1
    )
    /**
     * Must stay declared above localPushNewUser, because that property's default reads this value
     * while the object is being constructed.
     */
    private var countSessions by mainPreferences.intProperty("count_sessions", 0)

    // Only users with at most one session get the local onboarding notifications
    var localPushNewUser by mainPreferences.booleanProperty(
        "local_notification",
        countSessions < MIN_COUNT_LOCAL_PUSH
    )

    private var systemNotification by mainPreferences.stringProperty(
        "system_notification",
        gson.toJson(SystemNotificationModel())
    )
    private val deviceId by mainPreferences.stringProperty("device_id", "")
    override var isTokenRefreshed by mainPreferences.booleanProperty(
        "is_refreshed_token", true
    )

    override fun deleteToken(): Completable {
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

    private fun checkResponse(response: Response<*>) = response.handleGraphQlErrors()

    override fun loadNotificationTypes(): Maybe<List<NotificationModel>> {
        // Emits (isPushOnboarding, isNewPushTittle). If the remote config has not been fetched
        // yet, it waits for the fetch callback.
        return Single.create<Pair<Boolean, Boolean>> { emitter ->
            if (RemoteConfig.isFetched) {
                emitter.onSuccess(
                    Pair(
                        RemoteConfig.isPushOnboarding(),
                        RemoteConfig.isNewPushTittle()
                    )
                )
            } else {
                RemoteConfig.update(object : RemoteConfigListener {
                    override fun onFetched() {
                        emitter.onSuccess(
                            Pair(
                                RemoteConfig.isPushOnboarding(),
                                RemoteConfig.isNewPushTittle()
                            )
                        )
                    }
                })
            }
        }.flatMapMaybe { pairStatus ->
            val (isPushOnboarding, isNewPushTittle) = pairStatus
            // Onboarding messages load only for a new user with the remote flag on. Otherwise the
            // result completes empty.
            if (localPushNewUser && isPushOnboarding) {
                apolloClient
                    .rxQuery(LocalNotificationQuery())
                    .singleOrError()
                    .toMaybe()
                    .doOnSuccess { checkResponse(it) }
                    .flatMap {
                        val result = it.data?.onboardingQueries?.guideMessages
                        if (result != null) {
                            Maybe.fromCallable {
                                // Cleared inside the callable, so the flag is spent only when a
                                // subscriber gets a non-null message list. That happens before
                                // mapping, so the messages are not offered again.
                                localPushNewUser = false
                                result
                                    .mapNotNull { mes ->
                                        notificationEntityMapper.map(mes.fragments.notificationGuideMessage)
                                    }
                                    .map { item ->
                                        notificationModelMapper.mapNotNull(item).apply {
                                            // With the new-title flag off, every message uses the
                                            // app name as its title.
                                            if (!isNewPushTittle){
                                                title = BuildConfig.APP_NAME
                                            }
                                        }
                                    }
                            }
                        } else {
                            // A missing guideMessages list leaves localPushNewUser untouched, so
                            // the next call asks again.
                            Maybe.error(NullPointerException())
                        }
                    }
            } else {
                Maybe.empty()
            }
        }
    }

    override fun checkNeedShowDialog(type: NotificationType): Single<Pair<Boolean, NotificationType>> {
        return Single
            .fromCallable { NotificationManagerCompat.from(applicationContext).areNotificationsEnabled() }
            .map {
                val isShow = checkShowDialog(it, type)
                Pair(isShow, type)
            }
    }

    override fun sendNotificationSettings(): Single<NotificationSettingsEntity> {
        // The same offset is sent twice: as a number in the settings and as text in the payload
        // timezone.
        val offset = TimeZone.getDefault().getOffset()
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
        val payloads = Payload(
            appVersion = Input.optional(BuildConfig.VERSION_CODE),
            osName = PAYLOAD_OS,
            osVersion = notification.osVersion,
            uniqueDeviceID = deviceId,
            screenResolution = notification.screenResolution,
            pushNotificationToken = token,
            appBundleID = notification.appBundleID,
            timezone = TimeZone.getDefault().getOffset().toString(),
            uniqueiCloudUserID = Settings.Secure.getString(
                applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID
            ),
            isAdvertsActive = true,
            isFreeVersion = true,
            deviceType = PAYLOAD_PHONE,
            contentExperimentGroup = Input.optional(
                ExperimentGroup.safeValueOf(RemoteConfig.getEditorialTestValue().name)
            ),
            advertisingIdentifier = EMPTY_STRING,
            allFootballPush = Input.optional(true)
        )

        val mut = NotificationSettingsMutation(notificationSettings, payloads)
        return apolloClient
            .rxMutate(mut)
            .doOnSuccess { checkMutationResponse(it) }
            .map { map(it) }
    }

    private fun checkMutationResponse(response: Response<*>) = response.handleGraphQlErrors()

    private fun map(response: Response<NotificationSettingsMutation.Data>): NotificationSettingsEntity {
        // A missing message becomes an empty string rather than an error.
        val message = response.data?.setNotificationSettings?.message ?: ""
        return NotificationSettingsEntity(message)
    }

    private fun checkShowDialog(
        isEnableSystem: Boolean,
        type: NotificationType
    ): Boolean {
        // With system notifications already enabled, no dialog is shown and the stored model is
        // left unchanged.
        if (isEnableSystem) return false

        val systemModel =
            gson.fromJson(systemNotification, SystemNotificationModel::class.java)

        // On the first prompt for any type, the session and time limits are skipped.
        if (!systemModel.isChanged) {
            return updateNotificationModel(systemModel, type)
        }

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
        // The gap must be strictly more than five sessions: a dialog recorded at session 3 can
        // show again only from session 9.
        return (countSessions - systemModel.numberOfSession) > MIN_SESSION_COUNT
    }

    private fun isTimePassed(systemModel: SystemNotificationModel): Boolean {
        // Five days is 432,000,000 ms, and the gap must be strictly longer than that.
        return (Date().time - systemModel.time).let { it > TimeUnit.DAYS.toMillis(5L) }
    }

    private fun updateNotificationModel(
        systemModel: SystemNotificationModel,
        type: NotificationType
    ): Boolean {

        var isFirstClick = true

        // This is set even when the type was already prompted, so later calls always go through
        // the session and time limits.
        systemModel.isChanged = true
        when (type) {
            // Each listed type shows its dialog at most once. Types outside this list keep
            // isFirstClick true and are always shown.
            NotificationType.NEWS -> {
                if (!systemModel.newsNotification) {
                    systemModel.newsNotification = true
                } else {
                    isFirstClick = false
                }
            }
            NotificationType.MATCH -> {
                if (!systemModel.matchNotification) {
                    systemModel.matchNotification = true
                } else {
                    isFirstClick = false
                }
            }
            NotificationType.COMMENT -> {
                if (!systemModel.commentNotification) {
                    systemModel.commentNotification = true
                } else {
                    isFirstClick = false
                }
            }
            NotificationType.CHAT -> {
                if (!systemModel.chatNotification) {
                    systemModel.chatNotification = true
                } else {
                    isFirstClick = false
                }
            }
            else -> Unit
        }

        // The session count and timestamp are reset only when a dialog is actually shown, so both
        // limits are measured from the last shown dialog.
        if (isFirstClick) {
            systemModel.numberOfSession = countSessions
            systemModel.time = Date().time
        }
        // Written back on every path, including repeat prompts that return false.
        systemNotification = gson.toJson(systemModel)

        return isFirstClick
    }

    companion object {
        private const val MIN_COUNT_LOCAL_PUSH = 2
        private const val PAYLOAD_PHONE = 1
        private const val PAYLOAD_OS = 2
        private const val MIN_SESSION_COUNT = 5
        private const val EMPTY_STRING = ""
    }
}
