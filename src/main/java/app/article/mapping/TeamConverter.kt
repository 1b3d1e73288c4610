/*
 * Builds a SizedImageModel from an ImageEntity by copying text, width, height and source one to
 * one, with no scaling or checks.
 */
package app.article.mapping

import app.content.model.ImageEntity
import app.content.model2.SizedImageModel

fun ImageEntity.toModel(): SizedImageModel {
    return build(this)
}

private fun build(entity: ImageEntity) : SizedImageModel {
    return SizedImageModel(
        text = entity.text,
        width = entity.width,
        height = entity.height,
        source = entity.source
    )
}
