package app.rate.mapper

import app.reaction.ReactObjectEntity
import etalon.sports.ru.fragment.ReactFragment.ReactionObject

fun ReactionObject.map() =
        mapPair()

/**
 * Renames className to objectClass and likeCount to likesCount; id is passed through unchanged.
 */
private fun ReactionObject.mapPair() =
        ReactObjectEntity(
                id = id,
                objectClass = className,
                likesCount = likeCount
        )
