package app.article.mapping

import app.content.model.BlogPhotoEntity
import etalon.sports.ru.content.model.PhotoModel

/**
 * Метод-расширение для конвертирования [BlogPhotoEntity] в [PhotoModel].
 *
 * @see [PhotoModel]
 */
fun BlogPhotoEntity.toPhotoModel(): PhotoModel {
    // The URL comes from main; width and height come from the nested metaInfo.
    return PhotoModel(
        url = main,
        width = metaInfo.width,
        height = metaInfo.height,
    )
}
