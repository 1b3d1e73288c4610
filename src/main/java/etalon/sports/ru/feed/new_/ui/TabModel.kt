/*
 * Holds one feed tab's type, title, badge and selection state.
 */
package etalon.sports.ru.feed.new_.ui

data class TabModel(
    val type: FeedTab,
    var titleRes: Int,
    val title: String?,
    var showBadge: Boolean,
    val selected: Boolean,
    val objectId: String?,
)
