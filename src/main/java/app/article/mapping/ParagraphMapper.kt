package app.article.mapping

import app.content.model.ListItem
import app.content.model2.BulletItem
import app.mapper.BaseMapper

/**
 * Маппер [ListItem] в [BulletItem].
 * Конвертирует функцией-расширением.
 *
 * @param elementMapper - [BlockElementMapper] для конвертирования [BlockElementEntity] в
 * [BlockElementModel].
 *
 * @see [BlockElementMapper]
 * @see [BaseMapper]
 */
class ParagraphMapper(
    private val elementMapper: BlockElementMapper,
) : BaseMapper<ListItem, BulletItem>() {
    /**
     * Конвертирует [ListItem] в [BulletItem].
     *
     * @return - [BulletItem] или null, если [data] = null.
     */
    override fun map(data: ListItem?): BulletItem? {
        // Each item of the ListItem becomes an element through BlockElementMapper; this class
        // serves both paragraph blocks and bullet-list entries.
        return data?.toParagraph(elementMapper)
    }
}
