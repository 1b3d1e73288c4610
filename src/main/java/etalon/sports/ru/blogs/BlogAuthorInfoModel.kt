/*
 * Holds a blog post's id, publish time and publish status together with the author's user model.
 */
package etalon.sports.ru.blogs

import etalon.sports.ru.content.enums.PublishStatus
import etalon.sports.ru.user.model.UserModel

data class BlogAuthorInfoModel(
        val blogPostId: String,
        val publishTime: Long,
        val status: PublishStatus,
        val userModel: UserModel
)
