package app.article.mapping

import app.content.model.SubtitleEntity
import app.content.model2.SubtitleModel
import app.mapper.BaseMapper

/**
 * Маппер [SubtitleEntity] в [SubtitleModel].
 * Конвертирует функцией-расширением.
 *
 * @see [BaseMapper]
 */
class SubtitleMapper : BaseMapper<SubtitleEntity, SubtitleModel>() {
    /**
     * Конвертирует [SubtitleEntity] в [SubtitleModel].
     *
     * @return - [SubtitleModel] или null, если [data] = null.
     */
    override fun map(data: SubtitleEntity?): SubtitleModel? {
        // Null input yields null; toSubtitle passes text and level through unchanged.
        return data?.toSubtitle()
    }
}
