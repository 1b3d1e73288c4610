package app.article.mapping

import app.content.model.FormatEntity
import app.content.model2.ExternalLinkModel
import app.mapper.BaseMapper

/**
 * Маппер [FormatEntity] в [ExternalLinkModel].
 * Конвертирует функцией-расширением.
 *
 * @see [BaseMapper]
 */
class ExternalLinkMapper : BaseMapper<FormatEntity, ExternalLinkModel>() {
    /**
     * Конвертирует [FormatEntity] в [ExternalLinkModel].
     *
     * @return - [ExternalLinkModel] или null, если [data] = null.
     */
    override fun map(data: FormatEntity?): ExternalLinkModel? {
        // Only bold, italic and color are kept from the format entity; null input yields null.
        return data?.toExternalLink()
    }
}
