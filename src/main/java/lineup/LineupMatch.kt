package lineup

import app.match.events.EventEntity

/** Both lineups of a match and its lineup events, as lineup_match_table stores them. */
data class LineupMatch(
    val id: String,
    val home: MatchLineupModel?,
    val away: MatchLineupModel?,
    val eventList: List<EventEntity>?,
) {
    val events: List<EventEntity>? get() = eventList
}
