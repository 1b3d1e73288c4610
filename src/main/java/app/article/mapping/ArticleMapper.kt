/*
 * Puts the toArticle extension behind the BaseMapper contract, so a NewsEntity becomes a NewsItem
 * with the help of the five injected sub-mappers.
 */
package app.article.mapping

import app.content.model.NewsEntity
import app.content.model2.NewsItem
import app.mapper.BaseMapper
import app.mapper.user.UserModelDataMapper
import app.mapper3.CommentMapper

class ArticleMapper(
    private val photoMapper: CoverPhotoMapper,
    private val tagMapper: TagMapper,
    private val bodyMapper: BlockMapper,
    private val commentMapper: CommentMapper,
    private val userMapper: UserModelDataMapper,
) :
    BaseMapper<NewsEntity, NewsItem>() {

    override fun map(data: NewsEntity?): NewsItem? {
        // A null entity short-circuits to null, so toArticle never runs on a null receiver.
        return data?.toArticle(photoMapper, tagMapper, bodyMapper, commentMapper, userMapper)
    }
}
