/*
 * Converts a LinkedImageEntity into a LinkedImageModel, copying href as is and mapping the nested
 * image through the TeamMapper passed in.
 */
package app.article.mapping

import app.content.model.LinkedImageEntity
import app.content.model2.LinkedImageModel

fun LinkedImageEntity.toModel(imageMapper: TeamMapper): LinkedImageModel {
    return build(this, imageMapper)
}

private fun build(entity: LinkedImageEntity, imageMapper: TeamMapper) : LinkedImageModel {
    val image = imageMapper.mapItem(entity.image)
    return LinkedImageModel(
        href = entity.href,
        image = image
    )
}
