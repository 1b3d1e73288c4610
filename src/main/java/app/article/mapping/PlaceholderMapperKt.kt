package app.article.mapping

import app.content.model.UnknownElementEntity
import app.content.model2.UnknownElementModel

/**
 * Метод-расширение для конвертирования [UnknownElementEntity] в [UnknownElementModel].
 *
 * @see [UnknownElementModel]
 */
fun UnknownElementEntity.toPlaceholder(): UnknownElementModel {
    // Keeps only the raw value; no other field of the entity is read.
    return UnknownElementModel(raw)
}
