package tour

import app.match.events.EventEntity
import status.MatchStatus
import summary.EventTeamModel

/** A match of the round (other matches of the tour). */
data class TourMatch(
    val id: String,
    val status: MatchStatus,
    val scheduledAtStamp: Long,
    val currentMinute: String?,
    val home: EventTeamModel?,
    val away: EventTeamModel?,
    val event: List<EventEntity>? = null,
)
