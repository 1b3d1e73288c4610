/*
 * Holds the feed's teaser matches and tab state; only the match list is required.
 */
package app.feed

import matches.MatchItem
import etalon.sports.ru.feed.new_.ui.TabModel

data class FeedContainerModel(
    val teaserMatchList: List<MatchItem>,
    val tabList: List<TabModel> = emptyList(),
    val currentMatchPosition: Int = 0,
    val selectedTabIndex: Int = 0
)
