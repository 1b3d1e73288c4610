/*
 * Event carrying a match's time as an integer, keyed by match id.
 */
package app.match.event2

data class MatchListTimeEvent(
    val matchId: String,
    val time: Int
)
