package matches

import app.betting.BettingOdds
import app.match.Team
import etalon.sports.ru.match.model.LightTournamentSeasonModel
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
    val date get() = scheduledAt
    /** The row's tournament season (chips group and filter on it), named by its tournament. */
    val tournament: LightTournamentSeasonModel?
        get() = tournamentSeason?.id?.let { LightTournamentSeasonModel(it, tournamentSeason.tournament?.name ?: tournamentSeason.name.orEmpty()) }
    val season get() = tournamentSeason

    /** Set until the row has been reported as seen; the schedule's scroll analytics clear it. */
    var pending = true
    var isDateVisible by ::showMonth
    var isPrepared by ::showBottomDivider
    var isBettingVisible by ::showBettingEmbed
    var currentTime by ::time
    var statusText by ::time
    /** The bookmakers' widgets (with their urls) of the row's odds. */
    val offers get() = bettings.mapNotNull { it.bookmaker.ampl }
    val showBetting get() = showBettingEmbed
    val isBettingEnabled get() = showBettingEmbed
    val bettingModels get() = bettings
    val bettingOdds get() = bettings
    val hasBetting get() = bettings.isNotEmpty()
    val isShownBetting get() = showBettingEmbed
    val isDividerVisible get() = showDivider || showBottomDivider
    val isMonthVisible get() = showMonth
}

/** One side of a match row: the team, its goals and its penalty-shootout goals. */
data class MatchItemSide(val team: Team?, var score: Int, var penalty: Int) {
    val goals get() = score
    val penaltyScore get() = penalty

    @JvmName("assignScore")
    fun setScore(value: Int) {
        score = value
    }

    fun updateScore(value: Int) {
        score = value
    }
}
