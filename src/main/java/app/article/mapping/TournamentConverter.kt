/*
 * Builds a TwitterModel that holds only the url of the given TwitterEntity.
 */
package app.article.mapping

import app.content.model.TwitterEntity
import app.content.model2.TwitterModel

fun TwitterEntity.toModel(): TwitterModel {
    return build(this)
}

private fun build(entity: TwitterEntity) : TwitterModel {
    return TwitterModel(
        url = entity.url
    )
}
