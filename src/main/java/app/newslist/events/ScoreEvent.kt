/*
 * Pairs a matchId with home and away score counts.
 */
package app.newslist.events

data class ScoreEvent(
    val matchId: String,
    val homeScore: Int,
    val awayScore: Int
)
