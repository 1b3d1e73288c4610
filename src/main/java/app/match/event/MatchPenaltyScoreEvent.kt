/*
 * Carries home and away penalty scores for the match with the given id.
 */
package app.match.event

data class MatchPenaltyScoreEvent(val matchId: String,
                                  val homeScore: Int,
                                  val awayScore: Int)
