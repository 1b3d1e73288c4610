/*
 * Turns a GraphQL reply into a ChildCommentEntity, using the user mapper for its author and the
 * ObjectType and UserReaction conversions defined beside CommentEntityMapper.
 */
package app.mapper3

import app.comment.ChildCommentEntity
import app.comment.ParentComment
import app.mapper.BaseMapper
import app.mapper.user.UserEntityDataMapper
import etalon.sports.ru.fragment.ChildCommentFragment

/**
 * Map from the GraphQL [ChildCommentFragment] (a reply) to a [ChildCommentEntity].
 */
class ChildCommentEntityMapper(
    private val userEntityMapper: UserEntityDataMapper
) : BaseMapper<ChildCommentFragment, ChildCommentEntity>() {

    override fun mapNonNull(input: ChildCommentFragment?): ChildCommentEntity? = input?.let {
        // A reply without a parent still gets a ParentComment with a null id, a null thread id
        // becomes empty, and an author that maps to null throws.
        ChildCommentEntity(
            id = it.id,
            newsId = it.objectId,
            objectType = it.objectClass.toObjectType(),
            time = it.ctime.toLong(),
            text = it.text,
            likesCount = it.likesCount,
            user = userEntityMapper.map(it.user.fragments.userFragment)!!,
            parentComment = ParentComment(it.parentComment?.id),
            threadId = it.threadId.orEmpty(),
            userReaction = it.userReaction.toUserReaction(),
            isEdited = it.isEdited,
            isDeleted = it.isDeleted
        )
    }
}
