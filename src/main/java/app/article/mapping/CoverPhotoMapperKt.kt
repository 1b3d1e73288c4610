package app.article.mapping

import app.content.model.PhotoEntity
import etalon.sports.ru.content.model.PhotoModel

/**
 * Метод-расширение для конвертирования [PhotoEntity] в [PhotoModel].
 *
 * @see [PhotoModel]
 */
fun PhotoEntity.toCoverPhoto(): PhotoModel {
    // Flat fields are copied straight across, unlike toPhotoModel, which reads metaInfo.
    return PhotoModel(
        url = url,
        width = width,
        height = height,
    )
}
