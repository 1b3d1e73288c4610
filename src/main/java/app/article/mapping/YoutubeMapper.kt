package app.article.mapping

import app.content.model.YoutubeEntity
import app.content.model2.VideoItem
import app.mapper.BaseMapper

/**
 * Маппер [YoutubeEntity] в [VideoItem].
 * Конвертирует функцией-расширением.
 *
 * @see [BaseMapper]
 */
class YoutubeMapper : BaseMapper<YoutubeEntity, VideoItem>() {
    /**
     * Конвертирует [YoutubeEntity] в [VideoItem].
     *
     * @return - [VideoItem] или null, если [data] = null.
     */
    override fun map(data: YoutubeEntity?): VideoItem? {
        // Null input yields null; source becomes VideoItem.src, with width and height unchanged.
        return data?.toYoutube()
    }
}
