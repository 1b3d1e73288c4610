package etalon.sports.ru.match.other

import matches.MatchItemSide
import app.match.MatchTeam
import app.statistic.model2.StatisticSideModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.player.PlayerPosition
import status.MatchStatus
import summary.EventTeamModel
import app.match.model.PlayerRef
import summary.TeamInfo
import summary.TournamentRound

/**
 * One formatter is shared and its pattern is swapped on each call. SimpleDateFormat is not
 * thread-safe, so call these helpers from one thread.
 */
private var dateFormat = SimpleDateFormat("", Locale.getDefault())

fun Calendar.formatCalendar(format: String): String {
    dateFormat.applyPattern(format)
    return dateFormat.format(this.time)
}

fun Date.formatDate(format: String): String {
    dateFormat.applyPattern(format)
    return dateFormat.format(this)
}

/**
 * Builds "First Last". An empty first name is skipped, and a null player gives an empty builder.
 */
fun buildTeamName(player: PlayerRef?): StringBuilder {
    return StringBuilder().apply {
        player?.firstName?.let {
            if (it.isNotEmpty()) {
                append(it).append(" ")
            }
        }
        player?.lastName?.let { append(it) }
    }
}

/**
 * The home side uses the logo and the other side uses the kit.
 */
fun MatchTeam.getTeamLogoUrl(home: Boolean): String? {
    return if (home) {
        team?.logo?.url
    } else {
        team?.kit?.url
    }
}

fun StatisticSideModel.getEventLogoUrl(home: Boolean): String? {
    return if (home) {
        team?.logo?.url
    } else {
        team?.kit?.url
    }
}

fun EventTeamModel.getMatchLogoUrl(home: Boolean): String? {
    return if (home) {
        team?.logo?.url
    } else {
        team?.kit?.url
    }
}

/**
 * A missing image gives an empty string instead of null.
 */
fun TeamInfo.getLogoUrlOrEmpty(home: Boolean): String {
    return if (home) {
        logo?.url ?: return ""
    } else {
        kit?.url ?: return ""
    }
}

// Get player position
fun parsePosition(value: String): PlayerPosition {
    // Matching ignores case, and any other value maps to UNKNOWN.
    return when (value.lowercase()) {
        "forward" -> PlayerPosition.FORWARD
        "defender" -> PlayerPosition.DEFENDER
        "midfielder" -> PlayerPosition.MIDFIELDER
        "goalkeeper" -> PlayerPosition.GOALKEEPER
        else -> PlayerPosition.UNKNOWN
    }
}

fun parseMatchStatus(value: String): MatchStatus {
    // Matching is exact and case-sensitive, and "closed" maps to RESULT.
    return when (value) {
        "cancelled" -> MatchStatus.CANCELLED
        "closed" -> MatchStatus.RESULT
        "not_started" -> MatchStatus.NOT_STARTED
        "postponed" -> MatchStatus.POSTPONED
        "live" -> MatchStatus.LIVE
        "next" -> MatchStatus.NEXT
        else -> MatchStatus.UNKNOWN
    }
}

/**
 * Only an empty string falls back to the default. Blank or non-numeric text throws
 * NumberFormatException.
 */
fun String.parseIntOrDefault(default: Int = 0): Int {
    return if (this.isNotEmpty()) {
        this.toInt()
    } else default
}

/**
 * The helpers above as the match screens and mappers call them.
 */
object MatchHelper {
    fun formatDate(date: Date, format: String): String = date.formatDate(format)

    fun toMatchStatus(value: String): MatchStatus = parseMatchStatus(value)

    fun parseStatus(value: String): MatchStatus = parseMatchStatus(value)

    fun logoFor(side: MatchItemSide, showThirdLogo: Boolean): String? = side.logoUrl(showThirdLogo)

    fun logoUrl(team: MatchItemSide, isCommentsEnabled: Boolean): String? = team.logoUrl(isCommentsEnabled)

    fun teamLogoUrl(side: MatchItemSide, showThirdLogo: Boolean): String? = side.logoUrl(showThirdLogo)

    /** An other-tour row's team picture, chosen as the schedule rows choose theirs (logoUrl). */
    fun getTeamIcon(team: EventTeamModel, showThirdLogo: Boolean): String? =
        if (showThirdLogo) team.team?.kit?.url ?: team.team?.logo?.url else team.team?.logo?.url

    fun teamLogoUrl(team: EventTeamModel, showThirdLogo: Boolean): String? = getTeamIcon(team, showThirdLogo)

    /** The round's number as text, empty without a round. */
    fun formatRound(round: TournamentRound?): String = round?.roundNumber?.toString() ?: ""

    /** The summary's team pictures: a side's or a team's, chosen as getTeamIcon chooses. */
    fun getLogoUrl(team: EventTeamModel, showThirdLogo: Boolean): String? = getTeamIcon(team, showThirdLogo)

    fun teamLogoUrl(team: TeamInfo, showThirdLogo: Boolean): String? = team.logoUrl(showThirdLogo)

    /** A player's name as the summary's rows show it: "First Last", else the name given. */
    fun getPlayerName(player: PlayerRef?): String =
        buildTeamName(player).toString().ifBlank { player?.name.orEmpty() }

    fun formatPlayerName(player: PlayerRef?): String = getPlayerName(player)

    fun formatPlayer(player: PlayerRef?): String = getPlayerName(player)
}

/** A summary side's team picture, chosen as MatchHelper.getTeamIcon chooses. */
fun EventTeamModel.logoUrl(showThirdLogo: Boolean): String? = MatchHelper.getTeamIcon(this, showThirdLogo)

fun EventTeamModel.teamLogoUrl(showThirdLogo: Boolean): String? = logoUrl(showThirdLogo)

@JvmName("sideLogoUrl")
fun logoUrl(team: EventTeamModel, showThirdLogo: Boolean): String? = team.logoUrl(showThirdLogo)

fun TeamInfo.logoUrl(showThirdLogo: Boolean): String? =
    if (showThirdLogo) kit?.url ?: logo?.url else logo?.url

/** The minute a live teaser's minute text starts with ("45+2" is 45); 0 when it has none. */
fun parseMinute(time: String?): Int = elapsedMinutes(time)

/**
 * A schedule row's team logo: with showThirdLogo the team's kit picture (its logo when it has no
 * kit), otherwise its logo.
 */
fun MatchItemSide.logoUrl(showThirdLogo: Boolean): String? =
    if (showThirdLogo) team?.kit?.url ?: team?.logo?.url else team?.logo?.url

fun teamLogo(side: MatchItemSide, showThirdLogo: Boolean): String? = side.logoUrl(showThirdLogo)

fun teamIconUrl(side: MatchItemSide, showThirdLogo: Boolean): String? = side.logoUrl(showThirdLogo)

/** The minute a live row's time text starts with ("45+2" is 45); 0 when it has none. */
fun elapsedMinutes(time: String?): Int = time?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
