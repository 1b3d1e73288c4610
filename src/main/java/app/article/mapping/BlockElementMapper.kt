package app.article.mapping

import app.content.model.BlockElementEntity
import app.content.model.LinkEntity
import app.content.model.TextEntity
import app.content.model.UnknownElementEntity
import app.content.model2.BlockElementModel
import app.mapper.BaseMapper

/**
 * Маппер [BlockElementEntity] в [BlockElementModel].
 * Значение элемента конвертируется маппером, выбранным по его типу.
 *
 * @see [BaseMapper]
 */
class BlockElementMapper(
    private val linkMapper: FormatStatisticMapper,
    private val textMapper: FormatStatMapper,
    private val unknownMapper: PlaceholderMapper,
) : BaseMapper<BlockElementEntity, BlockElementModel>() {
    /**
     * Конвертирует [BlockElementEntity] в [BlockElementModel].
     *
     * @return - [BlockElementModel]; пустая модель, если [data] = null или его значение = null.
     */
    override fun map(data: BlockElementEntity?): BlockElementModel? {
        // Returns an empty model rather than null, so callers always receive a model.
        if (data == null) return BlockElementModel()

        val value = data.values ?: return BlockElementModel()
        // There is no else branch, so the value's type must be sealed; a new subtype fails to
        // compile here until it gets a branch.
        val item = when (value) {
            is LinkEntity -> {
                linkMapper.invoke(value)
            }
            is TextEntity -> {
                textMapper.invoke(value)
            }
            is UnknownElementEntity -> {
                unknownMapper.invoke(value)
            }
        }
        // Type and raw come from the wrapper, not from the converted value.
        return BlockElementModel(
            type = data.type,
            raw = data.raw,
            values = item,
        )
    }
}
