package app.article.mapping

import app.content.model.BulletListEntity
import app.content.model2.BulletListModel
import app.mapper.BaseMapper

/**
 * Маппер [BulletListEntity] в [BulletListModel].
 * Конвертирует функцией-расширением.
 *
 * @param paragraphMapper - [ParagraphMapper] для конвертирования [ListItem] в [BulletItem].
 *
 * @see [BaseMapper]
 */
class BulletMapper(
    private val paragraphMapper: ParagraphMapper,
) : BaseMapper<BulletListEntity, BulletListModel>() {
    /**
     * Конвертирует [BulletListEntity] в [BulletListModel].
     *
     * @return - [BulletListModel] или null, если [data] = null.
     */
    override fun map(data: BulletListEntity?): BulletListModel? {
        // Each list entry is a ListItem converted by ParagraphMapper; type and style are copied as
        // they are.
        return data?.toBullet(paragraphMapper)
    }
}
