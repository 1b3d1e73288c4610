/*
 * Blog-comment notification that carries its CommentModel.
 */
package app.notification

import etalon.sports.ru.comment.model.CommentModel

data class UserNotificationCommentBlogModel(
    override val id: String,
    override val watchedAt: Long?,
    val comment: CommentModel,
) : UserNotification {
    /**
     * Declared in the body, so data-class equals, copy and toString ignore it.
     */
    override val kind: String
        get() = "comment_blog"
}
