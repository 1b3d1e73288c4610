package matchmodel

import app.betting.BettingOdds
import status.MatchStatus
import summary.MatchEventSource

/**
 * The summary tab's model from the summary the repository stores: the match with its last
 * meetings and odds, the chat messages, and each season's table.
 */
fun summary.MatchDetails.toMatchDetails(): MatchDetails = MatchDetails(
    id = id,
    match = (statistic ?: MatchEventSource(id = id)).toSummaryMatch(),
    chatMessages = chatMessages.orEmpty(),
    standings = statisticSeason.orEmpty().map { Standings(StandingsTable(it.rows)) },
    statistic = statistic,
)

private fun MatchEventSource.toSummaryMatch(): SummaryMatch = SummaryMatch(
    status = status ?: MatchStatus.UNKNOWN,
    minute = currentMinute.orEmpty(),
    startTime = scheduledAt,
    events = events,
    home = homeTeam,
    away = awayTeam,
    tournament = season,
    stadium = venue,
    referees = referees,
    bettings = bettingOdds?.map { it.toBetting() },
    // The totals count from the home team's side: its wins, its losses (the away team's wins).
    headToHead = totalStat?.totalStat?.let { HeadToHead(HeadToHeadSummary(it.wins, it.losses, it.draws, it.matches)) },
    lastMeetings = statMatches?.matches?.let { meetings -> LastMeetings(meetings.map { it.toSummaryMatch() }) },
    tourMatches = tourMatchList,
    tournamentRound = tournamentRound,
)

private fun BettingOdds.toBetting(): Betting {
    val widget = bookmaker.ampl
    return Betting(
        BettingBookmaker(bookmaker.id, widget?.logo?.url, widget?.url, widget?.primaryColor),
        BettingMarket(
            widget?.buttonText,
            odds?.let {
                BettingMarketOdds(
                    BettingPromo(widget?.buttonTextAfterGameStarted, widget?.buttonTextIfNoOdds, widget?.url),
                    widget?.url,
                    it.homeWin,
                    it.draw,
                    it.awayWin,
                    null,
                    null,
                )
            },
        ),
    )
}
