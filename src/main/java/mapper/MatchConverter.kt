/*
 * Assembles a full MatchEventSource from a MatchFragments response. The public toMatch extension
 * passes the fragment and its eight mappers to the private build. Build copies the scalar fields
 * and hands each nested part to the matching mapper. The mappers are passed in rather than
 * created, so a caller such as MatchMapper can reuse one set across conversions.
 */
package mapper

import app.mapper.BettingOddsDataMapper
import etalon.sports.ru.fragment.MatchFragments
import etalon.sports.ru.match.other.MatchHelper
import app.event.mapping.SportEventMapper
import summary.MatchEventSource
import summary.MatchLineupSet
import summary.MatchVenue
import summary.TournamentRound

fun MatchFragments.toMatch(
    lastMatchesMapper: SideTeamMapper,
    sideTeamMapper: SideTeamMapper2,
    otherMatchMapper: OtherMatchMapper,
    bettingOddsMapper: BettingOddsDataMapper,
    refereeMapper: RefereeMapper,
    versusMapper: VersusMapper,
    seasonMapper: SeasonMapper,
    eventsMapper: SportEventMapper
): MatchEventSource = build(
    item = this,
    lastMatchesMapper = lastMatchesMapper,
    sideTeamMapper = sideTeamMapper,
    otherMatchMapper = otherMatchMapper,
    bettingOddsMapper = bettingOddsMapper,
    refereeMapper = refereeMapper,
    versusMapper = versusMapper,
    seasonMapper = seasonMapper,
    eventsMapper = eventsMapper
)


/**
 * Absent parts are handled in different ways. A missing venue becomes an empty name, and missing
 * referees or last matches become empty lists after null entries are dropped. Missing events, tour
 * matches and betting odds stay null, and null results from the events, tour and odds mappers are
 * dropped. The home and away sides both go through the same SideTeamMapper2. The scheduled stamp
 * is widened with toLong, and the tournament round is built only when one is present.
 */
private fun build(
    item: MatchFragments,
    lastMatchesMapper: SideTeamMapper,
    sideTeamMapper: SideTeamMapper2,
    otherMatchMapper: OtherMatchMapper,
    bettingOddsMapper: BettingOddsDataMapper,
    refereeMapper: RefereeMapper,
    versusMapper: VersusMapper,
    seasonMapper: SeasonMapper,
    eventsMapper: SportEventMapper
): MatchEventSource = MatchEventSource(
    id = item.id,
    status = MatchHelper.toMatchStatus(item.status),
    currentMinute = item.currentMinute,
    venue = MatchVenue(item.venue?.name ?: ""),
    referees = refereeMapper.mapList(item.referees?.filterNotNull() ?: emptyList()),
    season = seasonMapper.map(item.season),
    totalStat = versusMapper.map(item.totalStat),
    statMatches = MatchLineupSet(lastMatchesMapper.mapList((item.lastMatches?.matches ?: emptyList()).filterNotNull())),
    scheduledAt = item.scheduledAtStamp.toLong(),
    events = item.events?.filterNotNull()?.mapNotNull { eventsMapper.map(it) },
    homeTeam = sideTeamMapper.map(item.home?.fragments?.statTeamMatchSummaryFragment),
    awayTeam = sideTeamMapper.map(item.away?.fragments?.statTeamMatchSummaryFragment),
    tournamentRound = item.tournamentRound?.let { TournamentRound(it.number) },
    tourMatchList = item.tourMatches?.filterNotNull()?.mapNotNull { otherMatchMapper.map(it) },
    bettingOdds = item.bettingOdds?.mapNotNull { bettingOddsMapper.map(it.fragments.bettingOdd) }
)
