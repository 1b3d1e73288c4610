/*
 * Builds comment notifications, which NotificationRegistry uses for comment likes, comment replies
 * and blog post comments. Tapping opens CommentListActivity. The extra intents always start with
 * MainActivity and, when the push names its parent object, add the news or blog post screen after
 * it.
 */
package app.notification.intents

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import etalon.sports.ru.ObjectType
import etalon.sports.ru.blogs.BlogPostActivity
import etalon.sports.ru.comment.list.CommentListActivity
import etalon.sports.ru.extension.createIntent
import etalon.sports.ru.main.MainActivity
import etalon.sports.ru.news.post.NewsActivity
import etalon.sports.ru.notification.NotificationBuilder
import resources.AppImageResources

class CommentNotification(context: Context) : NotificationBuilder(context){

    override val intent: Intent = Intent(context, CommentListActivity::class.java)
    override val flags: Int? = Intent.FLAG_ACTIVITY_CLEAR_TOP
    override val pendingFlags: Int = PendingIntent.FLAG_UPDATE_CURRENT
    override val smallIcon: Int = AppImageResources.notificationSmallIcon
    override val largeIconRes: Int = AppImageResources.notificationLargeIcon
    override val isAutoCancel: Boolean = true

    override fun createExtraIntents(bundle: Bundle): List<Intent> {
        val extraIntents = mutableListOf<Intent>()

        extraIntents.add(createIntent(context, MainActivity::class.java))

        // A missing object_type gives null and, like any type other than NEWS or BLOGPOST, adds no
        // second intent; for example a NEWS push with news_id set yields MainActivity, then
        // NewsActivity.
        val intent: Intent? = when(bundle.getParcelable("object_type") as ObjectType?){
            ObjectType.NEWS -> createIntent(context, NewsActivity::class.java, "id" to bundle.getString("news_id"))
            // Blog posts also take their id from the news_id key, passed on under id.
            ObjectType.BLOGPOST -> createIntent(context, BlogPostActivity::class.java, "id" to bundle.getString("news_id"))
            else -> null
        }

        if (intent != null) {
            extraIntents.add(intent)
        }

        return extraIntents
    }

}
