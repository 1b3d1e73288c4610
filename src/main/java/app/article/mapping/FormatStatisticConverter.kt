package app.article.mapping

import app.content.model.LinkEntity
import app.content.model2.LinkContent

fun LinkEntity.toModel(formatMapper: ExternalLinkMapper): LinkContent {
    return build(this, formatMapper)
}

private fun build(entity: LinkEntity, formatMapper: ExternalLinkMapper) : LinkContent {
    // Uses mapValue rather than map; the entity's href becomes the model's link.
    val format = formatMapper.mapValue(entity.format)
    return LinkContent(
        text = entity.text,
        link = entity.href,
        format = format
    )
}
