package etalon.sports.ru.feed.teaser.compact.old

import matches.MatchItem

/** The old feed's compact teaser row: the matches its pager shows (FeedPresenter: OldTeaserBlock). */
data class CompactTeaserModel(val matches: List<MatchItem>)
