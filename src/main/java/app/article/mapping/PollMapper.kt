package app.article.mapping

import app.content.model.PollEntity
import app.content.model2.PollModel
import app.mapper.BaseMapper

/**
 * Маппер [PollEntity] в [PollModel].
 * Конвертирует функцией-расширением.
 *
 * @param optionMapper - [OptionMapper] для конвертирования [PollOptionEntity] в [PollOptionModel].
 * @param voteInfoMapper - [VoteMapper] для конвертирования [VoteInfoEntity] в [VoteInfoModel].
 *
 * @see [OptionMapper]
 * @see [VoteMapper]
 * @see [BaseMapper]
 */
class PollMapper(
    private val optionMapper: OptionMapper,
    private val voteInfoMapper: VoteMapper,
) : BaseMapper<PollEntity, PollModel>() {

    /**
     * Конвертирует [PollEntity] в [PollModel].
     *
     * @return - [PollModel] или null, если [data] = null.
     */
    override fun map(data: PollEntity?): PollModel? {
        // Options go through OptionMapper and voteInfo through VoteMapper, which holds its own
        // OptionMapper for the voted option.
        return data?.toPoll(optionMapper, voteInfoMapper)
    }
}
