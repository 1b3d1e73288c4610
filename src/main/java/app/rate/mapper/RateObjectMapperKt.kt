/*
 * Copies a reaction object's fields into ReactObjectEntity, renaming class_ to objectClass and
 * likeCount to likesCount.
 */
package app.rate.mapper

import app.reaction.ReactObjectEntity
import etalon.sports.ru.fragment.ReactFragment.Object_

fun Object_.map() =
        mapPair()

private fun Object_.mapPair() =
        ReactObjectEntity(
                id = id,
                objectClass = class_,
                likesCount = likeCount
        )
