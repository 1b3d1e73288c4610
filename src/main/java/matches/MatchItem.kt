package matches

import app.betting.BettingOdds
import app.match.Team
import app.match.Tournament
import app.match.TournamentSeason
import status.MatchStatus
import java.util.Date

/**
 * A match row of the schedule, the world football day and the feed teaser. Times are in seconds;
 * the other names the rows read (homeSide, goals, startTime, bettingModels...) stand for these.
 */
data class MatchItem(
    val id: String,
    var status: MatchStatus,
    val scheduledAt: Long,
    var time: String?,
    val home: MatchItemSide?,
    val away: MatchItemSide?,
    val tournamentSeason: TournamentSeason?,
    val bettings: List<BettingOdds>,
) {
    var showBettingEmbed = false
    var showDivider = false
    var showMonth = false
    var showBottomDivider = false

    val homeSide get() = home
    val awaySide get() = away
    val startTime get() = scheduledAt
    val date get() = Date(scheduledAt * 1000)
    val tournament: Tournament? get() = tournamentSeason?.tournament
    val bettingModels get() = bettings
    val bettingOdds get() = bettings
    val hasBetting get() = bettings.isNotEmpty()
    val isShownBetting get() = showBettingEmbed
    val isDividerVisible get() = showDivider
    val isMonthVisible get() = showMonth
}

/** One side of a match row: the team, its goals and its penalty-shootout goals. */
data class MatchItemSide(val team: Team?, var score: Int, var penalty: Int) {
    val goals get() = score
}
