package app.comment

import app.user.entity.UserEntity
import etalon.sports.ru.ObjectType
import etalon.sports.ru.ParentObject
import model.Comment
import n2.c_2
import reaction.UserReaction

/**
 * newsId holds objectId whatever objectType is. userReaction can still be null despite its NONE
 * default.
 */
data class CommentEntity(
    @c_2("id") val id: String,
    @c_2("objectId") val newsId: String,
    @c_2("objectClass") val objectType: ObjectType,
    @c_2("ctime") val time: Long,
    @c_2("text") val text: String,
    @c_2("likesCount") val likesCount: Int = 0,
    @c_2("user") val user: UserEntity,
    @c_2("childThread") val inputChildCommentList: ChildCommentListEntity?,
    @c_2("threadId") val threadId: String?,
    @c_2("threadCommentsCount") val threadCommentsCount: Int,
    @c_2("userReaction") val userReaction: UserReaction? = UserReaction.NONE,
    @c_2("isEdited") val isEdited: Boolean,
    @c_2("isDeleted") val isDeleted: Boolean,
    @c_2("parentObject") val parentObject: ParentObject? = null
) : Comment {
    /**
     * Empty when there is no child thread, so callers never handle null.
     */
    val childComments: List<ChildCommentEntity> get() = this.inputChildCommentList?.list ?: emptyList()
}
