package app.article.mapping

import app.content.model.ListItem
import app.content.model2.BulletItem

/**
 * Метод-расширение для конвертирования [ListItem] в [BulletItem].
 *
 * @param elementMapper - [BlockElementMapper] для конвертирования [BlockElementEntity] в [BlockElementModel].
 *
 * @see [BulletItem]
 * @see [BlockElementMapper]
 */
fun ListItem.toParagraph(elementMapper: BlockElementMapper): BulletItem {
    // BlockElementMapper.map never returns null; null elements or null values become empty models.
    val elements = elementMapper.mapList(items)
    return BulletItem(elements)
}
