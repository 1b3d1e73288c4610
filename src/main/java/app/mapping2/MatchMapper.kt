/*
 * Converts a BlogPostFragment into a BlogEntity, handing photo, tags and author to injected
 * mappers. Body, description and top-level comments start as empty lists. Enum raw values are
 * matched by name, with fixed fallbacks. A null input yields null.
 */
package app.mapping2

import app.content.model.BlogEntity
import app.content.model.TagEntity
import app.content.model.TopCommentListEntity
import etalon.sports.ru.content.enums.PublishStatus
import etalon.sports.ru.fragment.BlogPostFragment
import app.fragment.mapper.MatchHeaderMapper
import app.fragment.mapper.TagItemMapper
import app.mapper.BaseMapper
import app.mapper.user.UserEntityDataMapper
import reaction.UserReaction

class MatchMapper(
        private val photoMapper: MatchHeaderMapper,
        private val tagsMapper: TagItemMapper,
        private val userMapper: UserEntityDataMapper
) : BaseMapper<BlogPostFragment, BlogEntity>() {

    override fun map(from: BlogPostFragment?): BlogEntity? = from?.let {

        // tagsMapper.mapList may return null items; they are dropped before being copied into the
        // mutable list the entity keeps.
        val uuid: ArrayList<TagEntity> = arrayListOf()
        uuid.addAll(tagsMapper.mapList(it.tags).filterNotNull())
        // publicationTime and commentsCount pass through toString and then toLong or toInt, so
        // non-numeric text throws NumberFormatException. A null mapped author throws through the
        // !! operator. Neither failure is caught, so the whole map call fails.
        BlogEntity(
                id = it.id,
                title = it.title,
                publicationTime = it.publicationTime.toString().toLong(),
                structuredBody = arrayListOf(),
                structuredDescription = arrayListOf(),
                author = userMapper.map(it.author.fragments.userFragment)!!,
                photo = photoMapper.map(it.photo),
                tags = uuid,
                topLevelCommentList = TopCommentListEntity(arrayListOf()),
                commentsCount = it.commentsCount.toString().toInt(),
                likesCount = it.likesCount,
                // unknown or missing values fall back to NONE
                userReaction = try {
                    // valueOf needs an exact, case-sensitive constant name; any mismatch throws
                    // and falls into the catch below.
                    UserReaction.valueOf(it.userReaction.rawValue ?: "")
                } catch (e: Throwable) {
                    UserReaction.NONE
                },
                url = it.url,
                // unknown or missing values fall back to UNPUBLISHED
                status = try {
                    PublishStatus.valueOf(it.status.rawValue ?: "")
                } catch (e: Throwable) {
                    PublishStatus.UNPUBLISHED
                }
        )
    }
}
