package newslist

/**
 * Penalty score for the match identified by matchId, home and away.
 */
data class NewsListPenaltyScoreEvent(
    val matchId: String,
    val homeScore: Int,
    val awayScore: Int
)
