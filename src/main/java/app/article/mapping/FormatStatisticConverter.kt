package app.article.mapping

import app.content.model.LinkEntity
import app.content.model2.LinkContent

fun LinkEntity.toModel(formatMapper: ExternalLinkMapper): LinkContent {
    return build(this, formatMapper)
}

private fun build(entity: LinkEntity, formatMapper: ExternalLinkMapper) : LinkContent {
    // A link without a format (the blog selection asks for none) keeps a null format; the
    // entity's href becomes the model's link.
    val format = formatMapper.map(entity.format)
    return LinkContent(
        text = entity.text,
        link = entity.href,
        format = format
    )
}
