package app.article.mapping

import app.content.model.UnknownElementEntity
import app.content.model2.UnknownElementModel
import app.mapper.BaseMapper

/**
 * Маппер [UnknownElementEntity] в [UnknownElementModel].
 * Конвертирует функцией-расширением.
 *
 * @see [BaseMapper]
 */
class PlaceholderMapper : BaseMapper<UnknownElementEntity, UnknownElementModel>() {

    /**
     * Конвертирует [UnknownElementEntity] в [UnknownElementModel].
     *
     * @return - [UnknownElementModel] или null, если [data] = null.
     */
    override fun map(data: UnknownElementEntity?): UnknownElementModel? {
        // Only the raw value is carried over by toPlaceholder; a null entity yields null before
        // any conversion.
        return data?.toPlaceholder()
    }
}
