/*
 * Maps push type keys to the builder that renders each notification, overriding the map that
 * PushMessageHandler declares.
 */
package app.notification.intents

import android.content.Context
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.notification.NotificationBuilder
import etalon.sports.ru.notification.PushMessageHandler

class NotificationRegistry(context: Context, analytics: Analytics): PushMessageHandler(context, analytics) {

    /**
     * Each entry gets its own builder instance even where classes repeat, so the three comment
     * keys hold three separate CommentNotification objects; an unlisted key has no entry.
     */
    override val notificationBuilders: HashMap<String, NotificationBuilder> = hashMapOf(
        "news" to NewsNotification(context),
        "match" to MatchNotification(context),
        "chat_reply" to ChatNotification(context),
        "chat_like" to ChatNotification(context),
        "comment_like" to CommentNotification(context),
        "comment_reply" to CommentNotification(context),
        "blog_post_like" to BlogPostNotification(context),
        "blog_post_comment" to CommentNotification(context)
    )

    companion object

}
