/*
 * Carries home and away scores for the match with the given id.
 */
package app.match.event

data class MatchScoreEvent(val matchId: String,
                           val homeScore: Int,
                           val awayScore: Int)
