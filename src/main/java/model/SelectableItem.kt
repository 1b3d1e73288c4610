package model

/**
 * A row of the personalized-feed chooser made from one entity.Tag (EntityViewFactory): the tag's
 * id and title, its country (shown under the title), its short name and logo. The feed container
 * makes a tab of each selected one.
 */
open class SelectableItem(
    id: String?,
    val country: String?,
    val title: String?,
    val name: String?,
    val image: String?,
    var selected: Boolean = false,
) {
    val id: String = id.orEmpty()
    val isChecked get() = selected
    val titleRu get() = name
    val logoUrl get() = image
    val imageUrl get() = image
    val subtitle get() = country
}

/** A tag of no particular kind (TagType.UNCATEGORIZED), World football among them. */
open class PersonalizedItem(id: String?, country: String?, title: String?, name: String?, image: String?, selected: Boolean = false) :
    SelectableItem(id, country, title, name, image, selected)

/**
 * The world-football tag, the one uncategorized tag (EntityViewFactory makes it a PersonalizedItem):
 * the feed container shows it as its own tab instead of a tag tab.
 */
typealias TagFeedWorldFootball = PersonalizedItem

/** A league tag (TagType.LEAGUE). */
class PersonalizedLeagueItem(id: String?, country: String?, title: String?, name: String?, image: String?, selected: Boolean = false) :
    SelectableItem(id, country, title, name, image, selected)

/** A club tag (TagType.CLUB); its etag is the stored country column. */
class TagFeedClub(id: String?, country: String?, title: String?, name: String?, isSelected: Boolean, image: String?) :
    SelectableItem(id, country, title, name, image, isSelected) {
    val etag get() = country.orEmpty()
}

/** A section title row ("Clubs", "Leagues") of the chooser. */
class FeedTitleModel(val titleRes: Int)

/** The header row of the chooser. */
class PersonalizedHeaderModel
