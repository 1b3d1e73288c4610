/*
 * Turns each local notification model into a delayed one-time WorkManager job for
 * LocalNotificationManager and enqueues them together. The data keys here must match those the
 * worker reads.
 */
package etalon.sports.ru.worker.local.worker

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.notification2.NotificationLocalModel
import java.util.concurrent.TimeUnit

object NotificationScheduler {


    fun enqueueNotifications(context: Context, list: List<NotificationLocalModel>) {

        val requests = list.map { notification ->

            val data = Data.Builder().putAll(mapOf("title" to notification.title,
                                                   "text" to notification.text,
                                                   "type" to notification.objectClass.name,
                                                   "id" to notification.objectId)).build()



            return@map OneTimeWorkRequest.Builder(LocalNotificationManager::class.java)
                .setInitialDelay(notification.duration.toLong(), TimeUnit.SECONDS)
                .setInputData(data)
                .build()
        }
        // All requests begin the same continuation, so they run in parallel, each after its own
        // delay.
        WorkManager.getInstance(context).beginWith(requests).enqueue()
    }
}
