/*
 * Pairs a matchId with an integer time; equality compares both.
 */
package app.newslist.events

data class TimeEvent(
    val matchId: String,
    val time: Int
)
