package app.article.mapping

import app.mapper.user.toUserModel
import app.content.model.BlogEntity
import app.content.model2.BlogModel
import app.mapper.user.UserModelDataMapper
import app.mapper3.CommentMapper

/**
 * Метод-расширение для конвертирования [BlogEntity] в [BlogModel].
 *
 * @param photoMapper - [PhotoMapper] для конвертирования [BlogPhotoEntity] в [PhotoModel].
 * @param tagMapper - [TagMapper] для конвертирования [TagEntity] в [TagModel].
 * @param bodyMapper - [BlockMapper] для конвертирования [BlockBodyEntity] в [BlockModel].
 * @param commentMapper - [CommentMapper] для конвертирования комментариев.
 * @param userMapper - [UserModelDataMapper] для конвертирования автора.
 *
 * @see [BlogModel]
 * @see [PhotoMapper]
 * @see [TagMapper]
 * @see [BlockMapper]
 * @see [CommentMapper]
 * @see [UserModelDataMapper]
 */
fun BlogEntity.toExtendedArticle(
    photoMapper: PhotoMapper,
    tagMapper: TagMapper,
    bodyMapper: BlockMapper,
    commentMapper: CommentMapper,
    userMapper: UserModelDataMapper,
) = BlogModel(
    id = id,
    title = title,
    structuredDescription = bodyMapper.mapList(structuredDescription?: emptyList()),
    published = publicationTime,
    photo = photoMapper.invoke(photo),
    author = userMapper.map(author) ?: author.toUserModel(),
    tags = tagMapper.mapList(tags.filterNotNull()),
    structuredBody = bodyMapper.mapList(structuredBody),
    topLevelCommentList = commentMapper.mapList(topLevelCommentList.list),
    commentsCount = commentsCount,
    likesCount = likesCount,
    userReaction = userReaction,
    url = url,
    status = status,
)
