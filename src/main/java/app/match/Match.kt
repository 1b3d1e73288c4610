package app.match

import app.betting.BettingOdds
import com.google.gson.annotations.SerializedName
import status.MatchStatus

/**
 * A match of the schedule and the feed teaser, as stored in match_table. Times are in seconds.
 */
data class Match(
    val id: String,
    val status: MatchStatus?,
    val currentMinute: String?,
    val home: MatchTeam?,
    val away: MatchTeam?,
    @SerializedName("scheduledAtStamp") val scheduledAt: Long,
    val season: TournamentSeason?,
    val bettingOdds: List<BettingOdds>?,
) {
    /** Chat messages attached to the current match of the feed teaser; not stored. */
    @Transient
    var chat: List<Any>? = null

    /** The bet-and-watch ad the feed teaser shows under today's matches; not stored. */
    @Transient
    var ads: etalon.sports.ru.ads.betting.CustomAdNativeModel? = null
}
