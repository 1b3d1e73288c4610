package newslist

/**
 * Score update for the match identified by matchId, home and away.
 */
data class NewsListScoreEvent(
    val matchId: String,
    val homeScore: Int,
    val awayScore: Int
)
