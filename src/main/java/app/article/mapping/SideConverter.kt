/*
 * Copies the raw value of a BlockBodyEntity into a new InstagramModel; nothing else is carried
 * over.
 */
package app.article.mapping

import app.content.model.BlockBodyEntity
import app.content.model2.InstagramModel

fun BlockBodyEntity.toModel(): InstagramModel {
    return build(entity = this)
}

private fun build(entity: BlockBodyEntity) : InstagramModel {
    val raw = entity.raw
    return InstagramModel(
        raw = raw
    )
}
