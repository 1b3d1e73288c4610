/*
 * Builds the high-importance notification for a local onboarding push. On Android O and later it
 * first registers the shared channel. It then assembles a big-text notification whose tap and
 * action button both open NewsActivity for the item's object id. createNotification is the only
 * public entry point, and the private builders and channel id constant are used only in this file.
 */
package etalon.sports.ru.worker.local.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import etalon.sports.ru.extension.decodeSampledBitmap
import etalon.sports.ru.news.post.NewsActivity
import etalon.sports.ru.worker.R
import app.notification2.NotificationLocalModel

object NotificationFactory {

    fun createNotification(context: Context, notification: NotificationLocalModel): Notification {
        return buildNotification2(context, notification)
    }

    private fun buildNotification2(
        context: Context,
        notificationModel: NotificationLocalModel
    ): Notification {
        // The system default notification sound is set on the builder; from Android O the
        // channel's settings govern sound instead.
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The expanded view shows the full text rather than the single truncated content line.
        val bigContentStyle = NotificationCompat.BigTextStyle()
            .setBigContentTitle(notificationModel.title)
            .bigText(notificationModel.text)

        // Channels exist only from API 26. Each call re-registers the same CHANNEL_ID rather than
        // adding another channel, and the builder below refers to it by that id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = context.getString(R.string.notifications_channel_name)
            val channelDesc = context.getString(R.string.notifications_channel_description)
            val notiChannel =
                NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH)
            notiChannel.description = channelDesc
            notiChannel.enableVibration(true)
            notiChannel.enableLights(true)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notiChannel)
        }
        // The large icon is a bitmap decoded for a requested size of 256.
        val notibuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setLargeIcon(decodeSampledBitmap(context = context, reqSize = 256))
            .setSmallIcon(etalon.sports.ru.base.R.drawable.ic_push)
            .setContentTitle(
                notificationModel.title.ifEmpty {
                    context.getString(
                        etalon.sports.ru.base.R.string.app_name
                    )
                }
            )
            .setContentText(notificationModel.text)
            .setStyle(bigContentStyle)
            .setSound(defaultSoundUri)
            .setAutoCancel(true)
            .setContentIntent(createPendingIntent2(context, notificationModel))
            .addAction(0,
                context.getString(R.string.notification_action_button),
                 createPendingIntent2(context, notificationModel))
            .setColor(ContextCompat.getColor(context, etalon.sports.ru.base.R.color.colorPrimary))

        return notibuilder.build()
    }

    /**
     * Each notification uses a request code derived from its object id, so FLAG_UPDATE_CURRENT
     * only replaces the extras of an intent issued for the same item. Both the tap and the action
     * button open that notification's own id.
     */
    private fun createPendingIntent2(context: Context, notification: NotificationLocalModel): PendingIntent {
        // NewsActivity receives the object id and a flag marking the launch as coming from this
        // onboarding push.
        val intent = Intent(context, NewsActivity::class.java).apply {
            putExtra("id", notification.objectId)
            putExtra("push_onboarding", true)
        }
        return PendingIntent.getActivity(
            context,
            notification.objectId.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

}

private const val REQUEST_CODE = 2
/**
 * The channel id is shared by channel creation and the builder.
 */
private const val CHANNEL_ID = "locale_tribuna_channel"
