/*
 * Copies a poll option's id, text, vote count, order and percents into its model, and returns null
 * when the receiver is null.
 */
package app.article.mapping

import app.content.model.PollOptionEntity
import app.content.model2.PollOptionModel

/**
 * Метод-расширение для конвертирования [PollOptionEntity] в [PollOptionModel].
 *
 * @see [PollOptionModel]
 */
fun PollOptionEntity?.toOption(): PollOptionModel? {
    if (this == null) return null

    return PollOptionModel(
        id = id,
        text = text,
        votesCount = votesCount,
        order = order,
        percents = percents,
    )
}
