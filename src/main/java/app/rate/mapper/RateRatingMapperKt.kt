/*
 * Copies id, object class and likes count one-to-one from a ReactObjectEntity into a RatingModel,
 * without transformation.
 */
package app.rate.mapper

import app.rate.model.RatingModel
import app.reaction.ReactObjectEntity

fun ReactObjectEntity.map() =
        mapPair()

private fun ReactObjectEntity.mapPair() =
        RatingModel(
                id = id,
                objectClass = objectClass,
                likesCount = likesCount
        )
