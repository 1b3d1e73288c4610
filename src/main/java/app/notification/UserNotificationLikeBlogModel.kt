/*
 * Notification that a user liked a blog post, pairing the BlogModel with the liking UserModel.
 */
package app.notification

import app.content.model2.BlogModel
import etalon.sports.ru.user.model.UserModel

data class UserNotificationLikeBlogModel(
    override val id: String,
    override val watchedAt: Long?,
    val blogPost: BlogModel,
    val userLike: UserModel,
) : UserNotification {
    override val kind: String
        get() = "like_blog"
}
