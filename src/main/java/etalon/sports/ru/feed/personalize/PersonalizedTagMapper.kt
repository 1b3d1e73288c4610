/*
 * Converts selectable list items back into Tag entities and drops entries that are not
 * SelectableItem. The type follows the first matching class check, in the order league, club, then
 * PersonalizedItem. Only club items carry a country; all others get an empty string.
 */
package etalon.sports.ru.feed.personalize

import entity.Tag
import entity.TagType
import model.PersonalizedItem
import model.PersonalizedLeagueItem
import model.SelectableItem
import model.TagFeedClub

fun mapTags(tagList: List<Any>): List<Tag> {
    return convertTags(tagList)
}

private fun convertTags(results: List<Any>): List<Tag> {
    return results.filterIsInstance<SelectableItem>().map {
        Tag(
            id = it.id,
            title = it.title,
            name = it.titleRu,
            image = it.logoUrl,
            type = when (it) {
                is PersonalizedLeagueItem -> TagType.LEAGUE
                is TagFeedClub -> TagType.CLUB
                is PersonalizedItem -> TagType.UNCATEGORIZED
                else -> TagType.NONE
            },
            isSelected = it.selected,
            country = if (it is TagFeedClub) it.etag else "",
        )
    }.toList()
}
