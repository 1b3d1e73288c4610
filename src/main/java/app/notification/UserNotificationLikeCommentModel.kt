/*
 * Notification for a like on a comment, with the comment's ObjectType, the comment and the liking
 * user.
 */
package app.notification

import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.user.model.UserModel

data class UserNotificationLikeCommentModel(
    override val id: String,
    override val watchedAt: Long?,
    val type: ObjectType,
    val comment: CommentModel,
    val userLike: UserModel,
) : UserNotification {
    /**
     * Constant tag, not compared by data-class equals.
     */
    override val kind: String
        get() = "like_comment"
}
