package app.article.mapping

import app.content.model.IframeEntity
import app.content.model2.IframeModel
import app.mapper.BaseMapper

/**
 * Маппер [IframeEntity] в [IframeModel].
 * Конвертирует функцией-расширением.
 *
 * @see [BaseMapper]
 */
class IframeMapper : BaseMapper<IframeEntity, IframeModel>() {
    /**
     * Конвертирует [IframeEntity] в [IframeModel].
     *
     * @return - [IframeModel] или null, если [data] = null.
     */
    override fun map(data: IframeEntity?): IframeModel? {
        // Null input yields null; source becomes src, with dimensions unchanged.
        return data?.toIframe()
    }
}
