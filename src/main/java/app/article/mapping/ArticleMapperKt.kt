package app.article.mapping

import app.content.model.ListItem
import app.content.model.NewsEntity
import app.content.model2.NewsItem
import app.mapper.user.UserModelDataMapper
import app.mapper3.CommentMapper
import reaction.UserReaction

/**
 * Метод-расширение для конвертирования [NewsEntity] в [NewsItem].
 * Если заголовок пуст, а тело состоит не более чем из одного блока без элементов параграфа,
 * тело конвертируется в пустой список и выставляется флаг [NewsItem.isHasDescription].
 *
 * @param photoMapper - [CoverPhotoMapper] для конвертирования [PhotoEntity] в [PhotoModel].
 * @param tagMapper - [TagMapper] для конвертирования [TagEntity] в [TagModel].
 * @param bodyMapper - [BlockMapper] для конвертирования [BlockBodyEntity] в [BlockModel].
 * @param commentMapper - [CommentMapper] для конвертирования комментариев.
 * @param userMapper - [UserModelDataMapper] для конвертирования автора.
 *
 * @see [NewsItem]
 * @see [CoverPhotoMapper]
 * @see [TagMapper]
 * @see [BlockMapper]
 * @see [CommentMapper]
 * @see [UserModelDataMapper]
 */
fun NewsEntity.toArticle(
    photoMapper: CoverPhotoMapper,
    tagMapper: TagMapper,
    bodyMapper: BlockMapper,
    commentMapper: CommentMapper,
    userMapper: UserModelDataMapper,
): NewsItem {
    // The title is trimmed once so the empty check and the stored title agree; a whitespace-only
    // title counts as empty.
    val title = title.trim()
    val body = structuredBody.orEmpty()
    // True when the title is empty, the body has at most one block, and that block is not a
    // ListItem with items; a non-ListItem block passes because the failed cast gives null.
    // Example: empty title plus one image block gives true and an empty body; a ListItem with two
    // items gives false.
    val isHasDescription = (
        title.isEmpty() && body.size <= 1 &&
            (body.firstOrNull()?.values as? ListItem)?.items.isNullOrEmpty()
        )
    return NewsItem(
        id = id,
        title = title,
        description = bodyMapper.mapList(structuredDescription),
        gmtDate = published,
        url = url.orEmpty(),
        coverPhoto = photoMapper.invoke(photo),
        author = userMapper.invoke(profile),
        tags = tagMapper.mapList(tags.orEmpty().filterNotNull()),
        body = bodyMapper.mapList(if (isHasDescription) listOf() else body),
        comments = commentMapper.mapList(topLevelCommentsList?.list).toList(),
        commentsCount = commentsCount,
        likesCount = likesCount,
        userReaction = userReaction ?: UserReaction.NONE,
        isHasDescription = isHasDescription,
        source = source,
        link = link,
        isAdvertisement = isAdvertisement,
        isEditorial = isEditorial,
        isUGC = isUGC,
        ugcType = ugcType,
    )
}
