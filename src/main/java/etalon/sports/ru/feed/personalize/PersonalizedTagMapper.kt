package etalon.sports.ru.feed.personalize

import entity.Tag
import entity.TagType
import tagmodel.PersonalizedItem
import tagmodel.PersonalizedLeagueItem
import tagmodel.SelectableItem
import tagmodel.TagFeedClub

fun mapTags(tagList: List<Any>): List<Tag> {
    return convertTags(tagList)
}

private fun convertTags(results: List<Any>): List<Tag> {
    // Entries that are not SelectableItem are dropped. The first matching branch picks the type,
    // so branch order matters if these classes overlap. Only clubs carry an etag.
    return results.filterIsInstance<SelectableItem>().map {
        Tag(
            id = it.id,
            title = it.title,
            titleRu = it.titleRu,
            logoUrl = it.logoUrl,
            type = when (it) {
                is PersonalizedLeagueItem -> TagType.LEAGUE
                is TagFeedClub -> TagType.CLUB
                is PersonalizedItem -> TagType.UNCATEGORIZED
                else -> TagType.NONE
            },
            selected = it.selected,
            etag = if (it is TagFeedClub) it.etag else "",
        )
    }.toList()
}
