package app.article.mapping

import app.content.model.PollOptionEntity
import app.content.model2.PollOptionModel
import app.mapper.BaseMapper

/**
 * Маппер [PollOptionEntity] в [PollOptionModel].
 * Конвертирует функцией-расширением.
 *
 * @see [BaseMapper]
 */
class OptionMapper : BaseMapper<PollOptionEntity, PollOptionModel>() {
    /**
     * Конвертирует [PollOptionEntity] в [PollOptionModel].
     *
     * @return - [PollOptionModel] или null, если [data] = null.
     */
    override fun map(data: PollOptionEntity?): PollOptionModel? {
        // toOption also takes a nullable receiver, so null input gives null either way.
        return data?.toOption()
    }
}
