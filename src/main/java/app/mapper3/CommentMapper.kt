package app.mapper3

import app.comment.CommentEntity
import app.mapper.BaseMapper
import app.mapper.user.UserModelDataMapper
import etalon.sports.ru.comment.model.CommentModel

/**
 * Map from a [CommentEntity] to the [CommentModel] that the comment lists show (body in
 * CommentModelMapperKt).
 */
class CommentMapper(
    private val childMap: ChildCommentMapper,
    private val profileMapper: UserModelDataMapper
) : BaseMapper<CommentEntity, CommentModel>() {

    override fun mapNonNull(input: CommentEntity?): CommentModel? = input?.let { map(it) }

    fun map(input: CommentEntity): CommentModel = input.toCommentModel(childMap, profileMapper)

    fun map(input: List<CommentEntity>): List<CommentModel> = input.map { map(it) }
}
