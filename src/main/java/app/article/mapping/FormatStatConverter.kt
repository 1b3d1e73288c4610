package app.article.mapping

import app.content.model.TextEntity
import app.content.model2.TextModel

fun TextEntity.toModel(formatMapper: ExternalLinkMapper): TextModel {
    return build(this, formatMapper)
}

private fun build(entity: TextEntity, formatMapper: ExternalLinkMapper) : TextModel {
    // A text without a format keeps a null format.
    val format = formatMapper.map(entity.format)
    return TextModel(
        text = entity.text,
        format = format
    )
}
