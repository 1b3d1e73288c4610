package app.article.mapping

import app.content.model.VoteInfoEntity
import app.content.model2.VoteInfoModel

/**
 * Метод-расширение для конвертирования [VoteInfoEntity] в [VoteInfoModel].
 *
 * @param optionMapper - [OptionMapper] для конвертирования [PollOptionEntity] в [PollOptionModel].
 *
 * @see [VoteInfoModel]
 * @see [OptionMapper]
 */
fun VoteInfoEntity?.toVote(optionMapper: OptionMapper): VoteInfoModel? {
    // Nullable receiver: a poll without vote info maps to null.
    if (this == null) return null

    // Only the voted option is carried over, converted by OptionMapper.
    return VoteInfoModel(votedOption = optionMapper.invoke(votedOption))
}
