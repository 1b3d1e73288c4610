package app.article.mapping

import app.content.model.TagPlayerEntity
import app.content.model2.TagPlayerModel
import app.mapper.BaseMapper

/**
 * Маппер [TagPlayerEntity] в [TagPlayerModel].
 * Конвертирует функцией-расширением.
 *
 * @param logoMapper - [LogoMapper] для конвертирования [TagPlayerEntity.avatar].
 *
 * @see [TagPlayerModel]
 * @see [LogoMapper]
 * @see [BaseMapper]
 */
class TagPlayerMapper(
    private val logoMapper: LogoMapper,
) : BaseMapper<TagPlayerEntity, TagPlayerModel>() {
    /**
     * Конвертирует [TagPlayerEntity] в [TagPlayerModel].
     *
     * @return - [TagPlayerModel] или null, если [data] = null.
     */
    override fun map(data: TagPlayerEntity?): TagPlayerModel? {
        // Avatar goes through LogoMapper; id, name and last name are copied. Null input yields
        // null.
        return data?.toTagPlayer(logoMapper)
    }
}
