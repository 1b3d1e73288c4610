/*
 * Converts a CommentEntity into a CommentModel. Most fields are copied as they are. The author is
 * handed to UserModelDataMapper and the nested replies to ChildCommentMapper. The public extension
 * only forwards to the private builder.
 */
package app.mapper3

import app.comment.CommentEntity
import app.mapper.user.UserModelDataMapper
import etalon.sports.ru.comment.model.CommentModel
import reaction.UserReaction

fun CommentEntity.toCommentModel(
    childCommentMapper: ChildCommentMapper,
    userModelDataMapper: UserModelDataMapper
) = buildCommentModel(this, childCommentMapper, userModelDataMapper)

private fun buildCommentModel(
    commentEntity: CommentEntity,
    childCommentMapper: ChildCommentMapper,
    userModelDataMapper: UserModelDataMapper
): CommentModel {
    // Arguments are positional up to isDeleted, so their order must match CommentModel's
    // constructor. The !! on the user mapper's result throws if the author maps to null, so that
    // comment is not converted at all. A null userReaction becomes UserReaction.NONE.
    return CommentModel(commentEntity.id,
        commentEntity.newsId,
        commentEntity.objectType,
        commentEntity.time,
        commentEntity.text,
        userModelDataMapper.map(commentEntity.user)!!,
        commentEntity.likesCount,
        commentEntity.threadCommentsCount,
        childCommentMapper.toChildCommentModels(commentEntity.childComments),
        commentEntity.userReaction ?: UserReaction.NONE,
        commentEntity.threadId,
        commentEntity.isEdited,
        commentEntity.isDeleted,
        parentObject = commentEntity.parentObject
    )
}
