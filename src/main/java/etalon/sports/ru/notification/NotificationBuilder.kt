/*
 * Turns push data into a system notification whose tap opens a back stack of activities.
 * Subclasses supply the target intent, extra parent intents, icons, auto-cancel and flags through
 * the abstract members, and buildNotification puts them together. It builds the intent chain
 * first, then the PendingIntent, then on Android O and later registers the "TD" channel, and
 * finally builds the notification on that same channel id.
 */
package etalon.sports.ru.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.experimental.newapp.NewAppActivity
import etalon.sports.ru.extension.createIntent
import etalon.sports.ru.extension.decodeSampledBitmap
import base.R as RB

abstract class NotificationBuilder(val context: Context) {

    /**
     * id sets the PendingIntent request code, body is used both as the collapsed text and as the
     * expanded big text, and args are copied onto the target intent.
     */
    fun buildNotification(id: String, body: String?, args: Bundle): Notification {
        val stackBuilder = TaskStackBuilder.create(context)
        // A copy per push, so extras of an earlier push do not stay on the next one.
        val intent = Intent(intent)
        flags?.let { intent.addFlags(it) }
        intent.putExtras(args)
        // Extra intents are added first, with their parent stacks, so they sit below the target
        // activity; a null list adds nothing.
        createExtraIntents(args)?.forEach { stackBuilder.addNextIntentWithParentStack(it) }
        // When RemoteConfigManager.hasBundleId() is true, the target intent is passed to
        // createIntent for NewAppActivity under "arg_next_intent" instead of being added itself.
        stackBuilder.addNextIntent(
            if (RemoteConfigManager.hasBundleId())
                createIntent(context,
                    NewAppActivity::class.java,
                    "arg_next_intent" to intent
                )
            else intent
        )

        // The request code comes from the id, so pushes with different ids get separate
        // PendingIntents, while a repeat of the same id matches the same one and pendingFlags
        // decide what happens to it.
        val contentIntent = stackBuilder.getPendingIntent(id.hashCode(), pendingFlags)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val bigText = NotificationCompat.BigTextStyle()
                .setBigContentTitle(context.getString(RB.string.app_name))
                .bigText(body)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.notifications_channel_name)
            val description = context.getString(R.string.notifications_channel_description)
            val importance = NotificationManager.IMPORTANCE_HIGH
            // This id must equal the channel id given to NotificationCompat.Builder below, or the
            // notification is not tied to this channel.
            val channel = NotificationChannel("TD", name, importance)
            channel.description = description
            channel.enableVibration(true)
            channel.enableLights(true)

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        return NotificationCompat.Builder(context, "TD")
                .setLargeIcon(decodeSampledBitmap(largeIconRes, context, 256))
                .setSmallIcon(smallIcon)
                .setContentTitle(context.getString(RB.string.app_name))
                .setContentText(body)
                .setAutoCancel(isAutoCancel)
                .setStyle(bigText)
                .setSound(soundUri)
                .setContentIntent(contentIntent)
                .setColor(ContextCompat.getColor(context, RB.color.colorPrimary))
                .build()
    }


    abstract val smallIcon: Int

    abstract val largeIconRes: Int

    abstract val intent: Intent

    /**
     * Return null or an empty list when the push should open only the target intent.
     */
    abstract fun createExtraIntents(args: Bundle): List<Intent>?

    abstract val flags: Int?

    abstract val isAutoCancel: Boolean

    /**
     * Passed to TaskStackBuilder.getPendingIntent together with the request code derived from the
     * id.
     */
    abstract val pendingFlags: Int

    companion object
}
