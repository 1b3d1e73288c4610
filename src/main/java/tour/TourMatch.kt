package tour

import app.match.events.EventEntity
import status.MatchStatus
import summary.EventTeamModel
import summary.TournamentRound

/** A match of the round (other matches of the tour). */
data class TourMatch(
    val id: String,
    val status: MatchStatus,
    val scheduledAtStamp: Long,
    val currentMinute: String?,
    val home: EventTeamModel?,
    val away: EventTeamModel?,
    val event: List<EventEntity>? = null,
) {
    // The names the other-tour rows and the summary read.
    val matchId: String get() = id
    val startTime: Long get() = scheduledAtStamp
    val date: Long get() = scheduledAtStamp
    val homeTeam: EventTeamModel? get() = home
    val awayTeam: EventTeamModel? get() = away
    val round: TournamentRound? get() = null
}
