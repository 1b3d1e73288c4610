package app.article.mapping

import app.content.model.PollEntity
import app.content.model2.PollModel

/**
 * Метод-расширение для конвертирования [PollEntity] в [PollModel].
 *
 * @param optionMapper - [OptionMapper] для конвертирования [PollOptionEntity] в [PollOptionModel].
 * @param voteInfoMapper - [VoteMapper] для конвертирования [VoteInfoEntity] в [VoteInfoModel].
 *
 * @see [PollModel]
 * @see [OptionMapper]
 * @see [VoteMapper]
 */
fun PollEntity?.toPoll(optionMapper: OptionMapper, voteInfoMapper: VoteMapper): PollModel? {
    // Nullable receiver: a missing poll maps to null.
    if (this == null) return null

    // Id, ctime and title pass through unchanged; options and voteInfo are converted by the given
    // mappers.
    return PollModel(
        id = id,
        ctime = ctime,
        title = title,
        optionList = optionMapper.mapList(optionList),
        voteInfo = voteInfoMapper.invoke(voteInfo),
    )
}
