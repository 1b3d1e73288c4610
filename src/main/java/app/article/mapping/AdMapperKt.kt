/*
 * Copies an ad entity's size into an AdModel, or returns null for a null receiver.
 */
package app.article.mapping

import app.content.model.AdEntity
import app.content.model2.AdModel

fun AdEntity?.toAd(): AdModel? {
    if (this == null) return null

    return AdModel(
        size = size,
    )
}
