/*
 * Turns reply entities into the ChildCommentModel the comment lists show; the BaseMapper path and
 * both list overloads all end in the non-null map.
 */
package app.mapper3

import app.comment.ChildCommentEntity
import app.mapper.BaseMapper
import app.mapper.user.UserModelDataMapper
import etalon.sports.ru.comment.model.ChildCommentModel

/**
 * Map from a [ChildCommentEntity] (a reply in a thread) to a [ChildCommentModel].
 */
class ChildCommentMapper(
    private val userModelDataMapper: UserModelDataMapper
) : BaseMapper<ChildCommentEntity, ChildCommentModel>() {

    /**
     * Inside let the argument is non-null, so the non-null overload below is picked rather than
     * BaseMapper's map, which would call back into this method.
     */
    override fun mapNonNull(input: ChildCommentEntity?): ChildCommentModel? = input?.let { map(it) }

    /**
     * A missing parent id becomes an empty parentId; an author that maps to null throws.
     */
    fun map(input: ChildCommentEntity): ChildCommentModel = ChildCommentModel(
        id = input.id,
        newsId = input.newsId,
        objectType = input.objectType,
        time = input.time,
        text = input.text,
        user = userModelDataMapper.map(input.user)!!,
        likesCount = input.likesCount,
        parentId = input.parentComment.id.orEmpty(),
        threadId = input.threadId,
        userReaction = input.userReaction,
        isEdited = input.isEdited,
        isDeleted = input.isDeleted
    )

    fun map(input: List<ChildCommentEntity>): List<ChildCommentModel> = input.map { map(it) }

    fun toChildCommentModels(input: List<ChildCommentEntity>): List<ChildCommentModel> = map(input)
}
