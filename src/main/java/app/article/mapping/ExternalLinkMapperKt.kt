package app.article.mapping

import app.content.model.FormatEntity
import app.content.model2.ExternalLinkModel

/**
 * Метод-расширение для конвертирования из [FormatEntity] в [ExternalLinkModel].
 *
 * @see [ExternalLinkModel]
 */
fun FormatEntity.toExternalLink(): ExternalLinkModel {
    // Positional arguments: their order must match the ExternalLinkModel constructor.
    return ExternalLinkModel(bold, italic, color)
}
