package app.article.mapping

import app.content.model.VoteInfoEntity
import app.content.model2.VoteInfoModel
import app.mapper.BaseMapper

/**
 * Маппер [VoteInfoEntity] в [VoteInfoModel].
 * Конвертирует функцией-расширением.
 *
 * @param optionMapper - [OptionMapper] для конвертирования [PollOptionEntity] в [PollOptionModel].
 *
 * @see [OptionMapper]
 * @see [BaseMapper]
 */
class VoteMapper(private val optionMapper: OptionMapper) : BaseMapper<VoteInfoEntity, VoteInfoModel>() {

    /**
     * Конвертирует [VoteInfoEntity] в [VoteInfoModel].
     *
     * @return - [VoteInfoModel] или null, если [data] = null.
     */
    override fun map(data: VoteInfoEntity?): VoteInfoModel? {
        // Null input yields null here; toVote also accepts a null receiver, so either path gives
        // null for missing vote info.
        return data?.toVote(optionMapper)
    }
}
