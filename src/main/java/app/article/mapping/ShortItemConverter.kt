/*
 * Wraps an UnknownBodyEntity's raw value, unchanged, into an UnknownBodyModel; no other field is
 * read.
 */
package app.article.mapping

import app.content.model.UnknownBodyEntity
import app.content.model2.UnknownBodyModel

fun UnknownBodyEntity.toModel(): UnknownBodyModel {
    return build(this)
}

private fun build(entity: UnknownBodyEntity) : UnknownBodyModel {
    val raw = entity.raw
    return UnknownBodyModel(
        raw = raw
    )
}
