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

    /**
     * Null input gives null. Timestamp and comment count are parsed from their string form outside
     * any try, so a non-numeric value throws.
     */
    override fun map(from: BlogPostFragment?): BlogEntity? = from?.let {

        // Tags go into a new mutable list that the returned entity holds as its tags.
        val uuid: MutableList<TagEntity> = mutableListOf()
        uuid.addAll(tagsMapper.map(it.tags))
        BlogEntity(
                id = it.id,
                title = it.title,
                timestamp = it.publicationTime.toString().toLong(),
                body = mutableListOf(),
                appendix = mutableListOf(),
                author = userMapper.map(it.author.info.user),
                photo = photoMapper.map(it.photo),
                tags = uuid,
                topCommentList = TopCommentListEntity(mutableListOf()),
                commentsCount = it.commentsCount.toString().toInt(),
                likesCount = it.likesCount,
                // unknown or missing values fall back to NONE
                userLiked = try {
                    // A null value becomes an empty name, which matches no constant and so takes
                    // the fallback.
                    UserReaction.valueOf(it.userReaction.value ?: "")
                } catch (e: Throwable) {
                    UserReaction.NONE
                },
                blogPostUrl = it.url,
                // unknown or missing values fall back to UNPUBLISHED
                publishStatus = try {
                    PublishStatus.valueOf(it.status.value ?: "")
                } catch (e: Throwable) {
                    PublishStatus.UNPUBLISHED
                }
        )
    }
}
