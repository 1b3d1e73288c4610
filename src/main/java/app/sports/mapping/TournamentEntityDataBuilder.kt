/*
 * Builds an unselected LEAGUE Tag. Its image is the tournament country's picture, or empty, and no
 * country is set.
 */
package app.sports.mapping

import etalon.sports.ru.TopTagListQuery
import entity.Tag
import entity.TagType

fun TopTagListQuery.Tournament.map(): Tag = Tag(
    id = id,
    name = statObject?.asStatTournament?.name ?: title,
    title = title,
    image = statObject?.asStatTournament?.country?.picture?.main ?: "",
    type = TagType.LEAGUE,
    isSelected = false
)
