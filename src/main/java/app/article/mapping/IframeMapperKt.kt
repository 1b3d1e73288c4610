package app.article.mapping

import app.content.model.IframeEntity
import app.content.model2.IframeModel

/**
 * Метод-расширение для конвертирования [IframeEntity] в [IframeModel].
 *
 * @see [IframeModel]
 */
fun IframeEntity?.toIframe(): IframeModel? {
    // Nullable receiver: a missing iframe maps to null, not to an empty model.
    if (this == null) return null

    return IframeModel(
        src = source,
        width = width,
        height = height,
    )
}
