package etalon.sports.ru.match.item.summary

/** The caption above the red cards block (DescriptionAdapterDelegate). */
data class RedCardTeaserItem(val text: String)

/** The discuss banner row (DiscussAdapterDelegate). */
class AdBannerItem

/** A block header of the summary: info, standings, statistic, live (MatchSummaryGroupDelegate). */
data class HeaderItem(val title: String)

/** The column header above the summary's standings rows. */
class StandingsHeaderModel

/** The goals block at the top of the summary, as the fragment names it. */
typealias ScoreEventModel = MatchSummaryScoreEventModel
