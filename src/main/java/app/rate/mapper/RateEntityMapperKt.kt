/*
 * Converts a ReactEntity into a ReactModel. It copies the object class, id and reaction type, and
 * converts the nested object through RateRatingMapper; the entity's user is not carried over.
 */
package app.rate.mapper

import app.reaction.ReactEntity
import app.rate.model.ReactModel

fun ReactEntity.map(mapper: RateRatingMapper) =
        mapPair(mapper)

private fun ReactEntity.mapPair(mapper: RateRatingMapper) =
        ReactModel(
                objectClass = objectClass,
                objectID = objectID,
                reactionType = reactionType,
                objectEntity = mapper.map(objectEntity)
        )
