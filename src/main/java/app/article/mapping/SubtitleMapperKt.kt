package app.article.mapping

import app.content.model.SubtitleEntity
import app.content.model2.SubtitleModel

/**
 * Метод-расширение для конвертирования [SubtitleEntity] в [SubtitleModel].
 *
 * @see [SubtitleModel]
 */
fun SubtitleEntity.toSubtitle(): SubtitleModel {
    // Level is copied as it is, with no range check.
    return SubtitleModel(
        text = text,
        level = level,
    )
}
