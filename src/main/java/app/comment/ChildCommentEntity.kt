package app.comment

import app.user.entity.UserEntity
import etalon.sports.ru.ObjectType
import n2.c_2
import reaction.UserReaction

/**
 * Unlike CommentEntity, every field here is non-null with no default, so userReaction and threadId
 * must always be supplied.
 */
data class ChildCommentEntity(
    @c_2("id") val id: String,
    @c_2("objectId") val newsId: String,
    @c_2("objectClass") val objectType: ObjectType,
    @c_2("ctime") val time: Long,
    @c_2("text") val text: String,
    @c_2("likesCount") val likesCount: Int,
    @c_2("user") val user: UserEntity,
    @c_2("parentComment") val parentComment: ParentComment,
    @c_2("threadId") val threadId: String,
    @c_2("userReaction") val userReaction: UserReaction,
    @c_2("isEdited") val isEdited: Boolean,
    @c_2("isDeleted") val isDeleted: Boolean
)
