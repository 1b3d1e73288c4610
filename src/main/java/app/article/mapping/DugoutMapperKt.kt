package app.article.mapping

import app.content.model.DugoutEntity
import app.content.model2.DugoutModel

/**
 * Метод-расширение для конвертирования [DugoutEntity] в [DugoutModel].
 *
 * @see [DugoutModel]
 */
fun DugoutEntity?.toDugout(): DugoutModel? {
    // Nullable receiver: a missing embed maps to null.
    if (this == null) return null

    return DugoutModel(src = source, width = width, height = height)
}
