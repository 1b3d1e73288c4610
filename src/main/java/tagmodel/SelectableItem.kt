package tagmodel

/**
 * A tag row of the personalized feed (club, league or world football) that the user can select;
 * the feed container makes a tab of each selected one.
 */
open class SelectableItem(val id: String, val title: String, var selected: Boolean = false)

/** The world-football tag: shown as its own tab instead of a tag tab. */
class TagFeedWorldFootball(id: String, title: String, selected: Boolean = false) : SelectableItem(id, title, selected)
