package matchmodel

import app.match.events.EventEntity
import models.StandingTeamModel
import status.MatchStatus
import summary.EventTeamModel
import summary.MatchEventSource
import summary.MatchLineup
import summary.MatchTeamEvent
import summary.MatchVenue
import summary.TournamentRound
import tour.TourMatch

/**
 * A match summary as the summary tab shows and updates it: the match (its status, minute, events
 * and score change with live events), the matchday chat's newest messages and the season's
 * standings. statistic is the match as the repository stored it.
 */
class MatchDetails(
    val id: String,
    val match: SummaryMatch,
    var chatMessages: List<ChatMessage>,
    val standings: List<Standings>,
    val statistic: MatchEventSource?,
)

/** The summary's match: teaser, events, info, betting, head-to-head, round and its matches. */
class SummaryMatch(
    var status: MatchStatus,
    var minute: String,
    val startTime: Long,
    var events: List<EventEntity>?,
    val home: EventTeamModel?,
    val away: EventTeamModel?,
    val tournament: MatchTeamEvent?,
    val stadium: MatchVenue?,
    val referees: List<MatchLineup>?,
    var bettings: List<Betting>?,
    val headToHead: HeadToHead?,
    val lastMeetings: LastMeetings?,
    val tourMatches: List<TourMatch>?,
    val tournamentRound: TournamentRound?,
)

/** Head-to-head totals from the home team's side. */
class HeadToHead(val summary: HeadToHeadSummary?)

class HeadToHeadSummary(val homeWins: Int, val awayWins: Int, val draws: Int, val total: Int)

/** The teams' last meetings. */
class LastMeetings(val matches: List<SummaryMatch>)

/** One season's table: the summary shows its first and last rows. */
class Standings(val table: StandingsTable)

class StandingsTable(val rows: List<StandingTeamModel>)

/** One bookmaker's offer on the match: who offers it and its market. */
class Betting(val bookmaker: BettingBookmaker?, val market: BettingMarket?)

class BettingBookmaker(val name: String, val logo: String?, val url: String?, val color: String? = null)

class BettingMarket(val title: String?, val odds: BettingMarketOdds?)

class BettingMarketOdds(
    val promo: BettingPromo,
    val link: String?,
    val homeWin: Float?,
    val draw: Float?,
    val awayWin: Float?,
    val homeOrDraw: Float?,
    val drawOrAway: Float?,
)

/** The bookmaker's bonus offer shown with the odds. */
class BettingPromo(val title: String?, val text: String?, val url: String?)
