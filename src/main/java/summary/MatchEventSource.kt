package summary

import app.betting.BettingOdds
import app.match.events.EventEntity
import status.MatchStatus
import tour.TourMatch

/**
 * A match with all that its summary shows: venue, referees, tournament, head-to-head totals and
 * last meetings (statMatches), events, both sides, the round and its other matches, and odds.
 */
data class MatchEventSource(
    val id: String? = null,
    val status: MatchStatus? = null,
    val currentMinute: String? = null,
    val venue: MatchVenue? = null,
    val referees: List<MatchLineup>? = null,
    val season: MatchTeamEvent? = null,
    val totalStat: MatchScoreSet? = null,
    val statMatches: MatchLineupSet? = null,
    val scheduledAt: Long = 0,
    val events: List<EventEntity>? = null,
    val homeTeam: EventTeamModel? = null,
    val awayTeam: EventTeamModel? = null,
    val tournamentRound: TournamentRound? = null,
    val tourMatchList: List<TourMatch>? = null,
    val bettingOdds: List<BettingOdds>? = null,
)
