/*
 * Configures the notification for news pushes: tapping opens NewsActivity, auto-cancel dismisses
 * the notification on tap, and MainActivity is the one extra intent.
 */
package app.notification.intents

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import etalon.sports.ru.main.MainActivity
import etalon.sports.ru.news.post.NewsActivity
import etalon.sports.ru.notification.NotificationBuilder
import resources.AppImageResources

class NewsNotification(context: Context) : NotificationBuilder(context){

    override val intent: Intent = Intent(context, NewsActivity::class.java)
    override val flags: Int? = Intent.FLAG_ACTIVITY_CLEAR_TOP
    override val pendingFlags: Int = PendingIntent.FLAG_UPDATE_CURRENT
    override val smallIcon: Int = AppImageResources.notificationSmallIcon
    override val largeIconRes: Int = AppImageResources.notificationLargeIcon
    override val isAutoCancel: Boolean = true

    /**
     * Unlike CommentNotification, which reads object_type from the bundle, this ignores the bundle
     * and always returns exactly one intent.
     */
    override fun createExtraIntents(bundle: Bundle): List<Intent> {
        return listOf(Intent(context, MainActivity::class.java))
    }

}
