/*
 * Pairs a matchId with home and away penalty score counts.
 */
package app.newslist.events

data class PenaltyScoreEvent(
    val matchId: String,
    val homeScore: Int,
    val awayScore: Int
)
