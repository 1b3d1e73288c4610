/*
 * Wraps toExtendedArticle as a BaseMapper from BlogEntity to BlogModel. Unlike ArticleMapper, it
 * takes a PhotoMapper, because blog photos arrive as BlogPhotoEntity rather than PhotoEntity.
 */
package app.article.mapping

import app.content.model.BlogEntity
import app.content.model2.BlogModel
import app.mapper.BaseMapper
import app.mapper.user.UserModelDataMapper
import app.mapper3.CommentMapper

class ExtendedArticleMapper(
    private val photoMapper: PhotoMapper,
    private val tagMapper: TagMapper,
    private val bodyMapper: BlockMapper,
    private val commentMapper: CommentMapper,
    private val userMapper: UserModelDataMapper,
) :
    BaseMapper<BlogEntity, BlogModel>() {

    override fun map(data: BlogEntity?): BlogModel? {
        // A null input yields null without calling any sub-mapper.
        return data?.toExtendedArticle(
            photoMapper,
            tagMapper,
            bodyMapper,
            commentMapper,
            userMapper,
        )
    }
}
