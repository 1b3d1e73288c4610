package newslist

/**
 * Carries the time value for the match identified by matchId.
 */
data class NewsListTimeEvent(
    val matchId: String,
    val time: Int
)
