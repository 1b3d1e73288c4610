/*
 * Configures the notification for chat pushes, which NotificationRegistry uses for both chat
 * replies and chat likes: tapping opens ChatActivity, and MainActivity is the single extra intent.
 */
package app.notification.intents

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import etalon.sports.ru.chat.presentation.screen.chat.ChatActivity
import etalon.sports.ru.main.MainActivity
import etalon.sports.ru.notification.NotificationBuilder
import resources.AppImageResources

class ChatNotification(context: Context) : NotificationBuilder(context){

    override val intent: Intent = Intent(context, ChatActivity::class.java)
    override val flags: Int? = Intent.FLAG_ACTIVITY_CLEAR_TOP
    /**
     * FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent but replaces its extras with
     * those of the new intent, so a later chat push carries its own data.
     */
    override val pendingFlags: Int = PendingIntent.FLAG_UPDATE_CURRENT
    override val smallIcon: Int = AppImageResources.notificationSmallIcon
    override val largeIconRes: Int = AppImageResources.notificationLargeIcon
    override val isAutoCancel: Boolean = true

    override fun createExtraIntents(bundle: Bundle): List<Intent> {
        return listOf(Intent(context, MainActivity::class.java))
    }

}
