/*
 * Builds an unselected CLUB Tag from a top-tag team. The stat team's name wins over the title, its
 * picture wins over an empty image, and country stays null without it.
 */
package app.sports.mapping

import etalon.sports.ru.TopTagListQuery
import entity.Tag
import entity.TagType

fun TopTagListQuery.Team.map(): Tag {
    return Tag(
        id = id,
        name = statObject?.asStatTeam?.name ?: title,
        title = title,
        image = statObject?.asStatTeam?.picture?.main ?: "",
        type = TagType.CLUB,
        isSelected = false,
        country = statObject?.asStatTeam?.country?.name
    )
}
