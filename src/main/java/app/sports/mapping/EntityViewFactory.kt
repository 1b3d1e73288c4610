/*
 * Turns a Tag into a selectable view item chosen by its type. Leagues and clubs get their own item
 * classes, and any other type falls back to PersonalizedItem. Every branch copies the id, country,
 * title, name, image and selection flag.
 */
package app.sports.mapping

import entity.Tag
import entity.TagType
import model.PersonalizedItem
import model.PersonalizedLeagueItem
import model.SelectableItem
import model.TagFeedClub

fun Tag.create(): SelectableItem = when (type) {
    TagType.LEAGUE -> PersonalizedLeagueItem(
        id = id,
        country = country,
        title = title,
        name = name,
        image = image,
        selected = isSelected
    )
    TagType.CLUB -> TagFeedClub(
        id = id,
        country = country,
        title = title,
        name = name,
        isSelected = isSelected,
        image = image
    )
    else -> PersonalizedItem(
        id = id,
        country = country,
        title = title,
        name = name,
        image = image,
        selected = isSelected
    )
}
