/*
 * Notification for a reply to a comment, carrying its ObjectType and CommentModel.
 */
package app.notification

import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel

data class UserNotificationReplyCommentModel(
    override val id: String,
    override val watchedAt: Long?,
    val type: ObjectType,
    val comment: CommentModel,
) : UserNotification {
    /**
     * Fixed tag outside data-class equality.
     */
    override val kind: String
        get() = "reply_comment"
}
