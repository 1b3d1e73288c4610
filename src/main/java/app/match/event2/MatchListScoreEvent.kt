/*
 * Event carrying a match's home and away score, keyed by match id.
 */
package app.match.event2

data class MatchListScoreEvent(
    val matchId: String,
    val homeScore: Int,
    val awayScore: Int
)
