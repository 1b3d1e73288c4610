package app.article.mapping

import app.content.model.DugoutEntity
import app.content.model2.DugoutModel
import app.mapper.BaseMapper

/**
 * Маппер [DugoutEntity] в [DugoutModel].
 * Конвертирует функцией-расширением.
 *
 * @see [BaseMapper]
 */
class DugoutMapper : BaseMapper<DugoutEntity, DugoutModel>() {
    /**
     * Конвертирует [DugoutEntity] в [DugoutModel].
     *
     * @return - [DugoutModel] или null, если [data] = null.
     */
    override fun map(data: DugoutEntity?): DugoutModel? {
        // Null input yields null; source becomes src, with width and height unchanged.
        return data?.toDugout()
    }
}
