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
    val id: String?,
    val status: MatchStatus?,
    val currentMinute: String?,
    val venue: MatchVenue?,
    val referees: List<MatchLineup>?,
    val season: MatchTeamEvent?,
    val totalStat: MatchScoreSet?,
    val statMatches: MatchLineupSet?,
    val scheduledAt: Long,
    val events: List<EventEntity>?,
    val homeTeam: EventTeamModel?,
    val awayTeam: EventTeamModel?,
    val tournamentRound: TournamentRound?,
    val tourMatchList: List<TourMatch>?,
    val bettingOdds: List<BettingOdds>?,
)
