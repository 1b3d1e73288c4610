package app.article.mapping

import app.content.model.AdEntity
import app.content.model2.AdModel
import app.mapper.BaseMapper

/**
 * Маппер [AdEntity] в [AdModel].
 * Конвертирует функцией-расширением.
 *
 * @see [BaseMapper]
 */
class AdMapper : BaseMapper<AdEntity, AdModel>() {
    /**
     * Конвертирует [AdEntity] в [AdModel].
     *
     * @return - [AdModel] или null, если [data] = null.
     */
    override fun map(data: AdEntity?): AdModel? {
        // toAd carries over only the size; a null entity stays null.
        return data?.toAd()
    }
}
