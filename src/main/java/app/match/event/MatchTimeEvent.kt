/*
 * Carries a time value for the match with the given id.
 */
package app.match.event

data class MatchTimeEvent(val matchId: String,
                          val time: Int)
