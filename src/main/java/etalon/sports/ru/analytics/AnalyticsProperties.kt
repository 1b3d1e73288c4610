/*
 * Gathers device, user and notification settings into one nested map of analytics properties.
 * Values come from preference-backed delegated properties, the system notification manager and a
 * caller-supplied custom map. buildAnalyticsMap assembles the map on each call.
 * setCustomProperties replaces the custom map, whose entries are merged last and so override
 * built-in keys with the same name.
 */
package etalon.sports.ru.analytics

import android.app.NotificationManager.IMPORTANCE_DEFAULT
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.app.NotificationManager.IMPORTANCE_LOW
import android.app.NotificationManager.IMPORTANCE_MAX
import android.app.NotificationManager.IMPORTANCE_MIN
import android.app.NotificationManager.IMPORTANCE_NONE
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import etalon.sports.ru.extension.booleanToInt
import etalon.sports.ru.extension.getInstallerName
import etalon.sports.ru.preference.Preferences
import java.util.Date
import java.util.concurrent.TimeUnit

class AnalyticsProperties(
    applicationContext: Context,
    mainPreferences: Preferences
) {

    private val context: Context = applicationContext
    private val userId by mainPreferences.stringProperty("user_id", defaultValue = "")
    private val token by mainPreferences.stringProperty("push_token", defaultValue = "")
    private val deviceId by mainPreferences.stringProperty("device_id", defaultValue = "")
    /**
     * Unlike the other string preferences, lang has a non-empty default, and locale is put into
     * the map unconditionally.
     */
    private val lang by mainPreferences.stringProperty("lang", defaultValue = "de")

    private val isBreakingNews by mainPreferences.booleanProperty("breaking_news", defaultValue = true)
    private val isChatNotification by mainPreferences.booleanProperty("chat_notification", defaultValue = true)
    private val isKickoff by mainPreferences.booleanProperty("kickoff", defaultValue = true)
    private val isGoals by mainPreferences.booleanProperty("goals", defaultValue = true)
    private val isCards by mainPreferences.booleanProperty("cards", defaultValue = false)
    private val isResults by mainPreferences.booleanProperty("results", defaultValue = true)
    private val isNightMode by mainPreferences.booleanProperty("night_mode", defaultValue = false)

    /**
     * Zero is treated as unset, and days_in_app is added only when this is positive.
     */
    private val timeFirstSession by mainPreferences.longProperty("time_of_first_session", defaultValue = 0L)
    /**
     * Captured once when the instance is constructed, not per build, so every map from this
     * instance measures days against the same moment.
     */
    private val sessionStartTime: Long = Date().time

    /**
     * Lazy, so the compat manager is created on first use inside buildAnalyticsMap rather than at
     * construction.
     */
    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(context)
    }

    /**
     * Replaced as a whole by setCustomProperties and copied into each built map after the built-in
     * keys.
     */
    private val customProperties: MutableMap<String, String> = mutableMapOf()

    fun buildAnalyticsMap(): Map<String, Any> {
        return HashMap<String, Any>().apply {

            put("app_store", context.getInstallerName())

            if (timeFirstSession > 0) {
                put(
                    "days_in_app",
                    TimeUnit.MILLISECONDS.toDays((sessionStartTime - timeFirstSession))
                )
            }

            // Empty strings count as absent, so device_id, push_token and user_id are omitted
            // rather than sent blank.
            if (deviceId.isNotEmpty()) {
                put("device_id", deviceId)
            }

            // Language
            put("locale", lang)

            // Notifications
            put(
                "push",
                mapOf(
                    "is_enable" to notificationManager.areNotificationsEnabled().booleanToInt(),
                    "channels" to getNotificationChannelsMap(),
                    "breaking_news" to isBreakingNews.booleanToInt(),
                    "chat" to isChatNotification.booleanToInt(),
                    "kickoff" to isKickoff.booleanToInt(),
                    "goals" to isGoals.booleanToInt(),
                    "cards" to isCards.booleanToInt(),
                    "results" to isResults.booleanToInt(),
                    "night_mode" to isNightMode.booleanToInt()
                )
            )
            if (token.isNotEmpty()) {
                put("push_token", token)
            }

            // User ID
            if (userId.isNotEmpty()) {
                put("user_id", userId)
            }

            // Put last, so a custom key such as locale or push replaces the built-in value.
            putAll(customProperties)

        }
    }

    /**
     * Maps each channel's display name to an importance label, and returns an empty map below API
     * 26 where the channel query is skipped.
     */
    private fun getNotificationChannelsMap(): Map<String, String> {

        val channelsImportanceList = mutableMapOf<String, String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.notificationChannels.forEach { channel ->

                val string = when (channel.importance) {
                    IMPORTANCE_NONE -> "importance_none"
                    IMPORTANCE_MIN -> "importance_min"
                    IMPORTANCE_LOW -> "importance_low"
                    IMPORTANCE_DEFAULT -> "importance_default"
                    IMPORTANCE_HIGH -> "importance_high"
                    IMPORTANCE_MAX -> "importance_max"
                    else -> "importance_unspecified"
                }

                // Keyed by display name, so two channels sharing a name leave only the last one
                // iterated.
                channelsImportanceList[channel.name.toString()] = string
            }

        }
        return channelsImportanceList
    }


    /**
     * Clears before copying so keys from an earlier call do not linger, and an empty map removes
     * all custom properties.
     */
    fun setCustomProperties(properties: Map<String, String>) {
        customProperties.clear()
        customProperties.putAll(properties)
    }


    companion object
}
