package summary

/**
 * A match summary as summary_match_table stores it: the match with its events, the matchday chat
 * messages and the standings of the match's season.
 */
data class MatchDetails(
    val id: String,
    val statistic: MatchEventSource?,
    val chatMessages: List<ChatMessageModel>? = null,
    val statisticSeason: List<StatisticSeason>? = null,
)
