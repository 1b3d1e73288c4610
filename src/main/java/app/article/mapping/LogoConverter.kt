/*
 * Builds an ImageModel from a LogoEntity by copying only its url; no other field is read.
 */
package app.article.mapping

import app.content.model.LogoEntity
import app.content.model2.ImageModel

fun LogoEntity.toModel(): ImageModel {
    return build(this)
}

private fun build(entity: LogoEntity) : ImageModel {
    return ImageModel(
        url = entity.url
    )
}
