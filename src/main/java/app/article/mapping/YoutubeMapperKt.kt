package app.article.mapping

import app.content.model.YoutubeEntity
import app.content.model2.VideoItem

/**
 * Метод-расширение для конвертирования [YoutubeEntity] в [VideoItem].
 *
 * @see [VideoItem]
 */
fun YoutubeEntity?.toYoutube(): VideoItem? {
    // Nullable receiver: a missing video maps to null, not to an empty item.
    if (this == null) return null

    return VideoItem(src = source, width = width, height = height)
}
