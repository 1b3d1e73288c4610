package etalon.sports.ru.feed.teaser.compact.new_

import matches.MatchItem

/** The feed's compact teaser row: the matches its pager shows (the old FeedAdapter reads them as `matches`). */
data class MatchBlock(val items: List<MatchItem>) {
    val matches get() = items
}
