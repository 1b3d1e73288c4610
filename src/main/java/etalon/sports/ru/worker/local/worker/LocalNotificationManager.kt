/*
 * Runs as a WorkManager job that rebuilds a local notification from its input data, posts it, and
 * reports an onboarding analytics event. NotificationScheduler writes the input keys, and
 * NotificationFactory builds the notification itself.
 */
package etalon.sports.ru.worker.local.worker

import android.app.NotificationManager
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import etalon.sports.ru.ObjectType
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.analytics.AnalyticsEvent
import app.notification2.NotificationLocalModel

class LocalNotificationManager(
    private val appContext: Context,
    private val analytics: Analytics,
    workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    private val notificationManager by lazy { appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    override fun doWork(): Result {
        // Missing keys become empty strings, so a notification is still built; the factory
        // replaces an empty title with the app name.
        val title = inputData.getString("title") ?: ""
        val text = inputData.getString("text") ?: ""
        val typeStr = inputData.getString("type") ?: ""
        // Unknown or missing type names fall back to UNKNOWN
        val type = runCatching { ObjectType.valueOf(typeStr) }.getOrDefault(ObjectType.UNKNOWN)
        val id = inputData.getString("id") ?: ""
        // Defaults to 0 when the key is absent.
        val delay = inputData.getInt("delay",0)

        val notification = NotificationLocalModel(title, text, type, id, delay)

        val notificationVal = NotificationFactory.createNotification(appContext, notification)
        // The hashCode of the built Notification is used as the notification id.
        notificationManager.notify(notificationVal.hashCode(), notificationVal)

        // Sent after notify, with the object id as the second parameter; a null current screen is
        // sent as an empty string.
        analytics.trackEvent(
            event = AnalyticsEvent.PUSH_ONBOARDING.pairParams(
                first = "get",
                second = notification.objectId
            ),
            screen = analytics.getCurrentScreen().orEmpty()
        )

        return Result.success()
    }

    companion object

}
