/*
 * Event carrying a match's home and away penalty score, keyed by match id.
 */
package app.match.event2

data class MatchListPenaltyScoreEvent(
    val matchId: String,
    val homeScore: Int,
    val awayScore: Int
)
