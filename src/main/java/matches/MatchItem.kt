package matches

import models.BettingModel
import app.match.Team
import etalon.sports.ru.match.model.LightTournamentSeasonModel
import app.match.TournamentSeason
import status.MatchStatus
import app.match.events.EventEntity
import etalon.sports.ru.ads.betting.CustomAdNativeModel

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
    val bettings: List<BettingModel>,
) {
    var showBettingEmbed = false
    var showDivider = false
    var showMonth = false
    var showBottomDivider = false
    var isFirstInGroup = false
    var isLastInGroup = false
    /** Events shown under the row; the match lists' queries bring none. */
    var events: List<EventEntity> = emptyList()
    /** A betting ad the feed teaser shows under the row. */
    var bettingCustomAd: CustomAdNativeModel? = null
    var customAd by ::bettingCustomAd
    var timerText by ::time
    var matchTime by ::time
    val liveMinute get() = time.orEmpty()
    val matchId get() = id
    val timestamp get() = scheduledAt
    val odds get() = bettings
    val hasOdds get() = hasBetting
    val isBetAvailable get() = hasBetting
    val isBettingAvailable get() = hasBetting
    /** The live row's minute text (the world football day reads it under this name). */
    val penalty: String get() = time.orEmpty()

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
    val offers get() = bettings.map { it.bookmaker }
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
    val extraCount get() = penalty
    val penalties get() = penalty
    var additionalScore by ::penalty

    @JvmName("assignScore")
    fun setScore(value: Int) {
        score = value
    }

    fun updateScore(value: Int) {
        score = value
    }
}
