package app.article.mapping

import app.content.model.BulletListEntity
import app.content.model2.BulletListModel

/**
 * Метод-расширение для конвертирования [BulletListEntity] в [BulletListModel].
 *
 * @param paragraphMapper - [ParagraphMapper] для конвертирования [ListItem] в [BulletItem].
 *
 * @see [BulletListModel]
 * @see [ParagraphMapper]
 */
fun BulletListEntity.toBullet(paragraphMapper: ParagraphMapper): BulletListModel {
    // Entries are converted before the model is built; type and style pass through untouched.
    val paragraphs = paragraphMapper.mapList(itemList)
    return BulletListModel(
        type = type,
        style = style,
        itemList = paragraphs,
    )
}
