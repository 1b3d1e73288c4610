package mapper

import app.mapper.BettingOddsDataMapper
import etalon.sports.ru.fragment.MatchFragments
import etalon.sports.ru.match.other.MatchHelper
import entity.MatchEventSource
import entity.MatchLineupSet
import entity.MatchVenue
import entity.TournamentRound

fun MatchFragments.toMatch(
    lastMatchesMapper: SideTeamMapper,
    sideTeamMapper: SideTeamMapper2,
    otherMatchMapper: OtherMatchMapper,
    bettingOddsMapper: BettingOddsDataMapper,
    refereeMapper: RefereeMapper,
    versusMapper: VersusMapper,
    seasonMapper: SeasonMapper,
    eventsMapper: EventValueMapper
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


private fun build(
    item: MatchFragments,
    lastMatchesMapper: SideTeamMapper,
    sideTeamMapper: SideTeamMapper2,
    otherMatchMapper: OtherMatchMapper,
    bettingOddsMapper: BettingOddsDataMapper,
    refereeMapper: RefereeMapper,
    versusMapper: VersusMapper,
    seasonMapper: SeasonMapper,
    eventsMapper: EventValueMapper
): MatchEventSource = MatchEventSource(
    id = item.id,
    matchStatus = MatchHelper.toMatchStatus(item.status),
    minute = item.currentMinute,
    winner = MatchVenue(item.venue?.name ?: ""),
    score = refereeMapper.mapList(item.referees?.filterNotNull() ?: emptyList()),
    category = seasonMapper.map(item.season),
    tour = versusMapper.map(item.totalStat),
    matchLink = MatchLineupSet(lastMatchesMapper.mapList((item.lastMatches?.matches ?: emptyList()).filterNotNull())),
    startTime = item.scheduledAtStamp,
    events = item.events?.filterNotNull()?.map { eventsMapper.map(it) },
    sideL = sideTeamMapper.map(item.home?.fragments?.statTeamMatchSummaryFragment),
    sideR = sideTeamMapper.map(item.away?.fragments?.statTeamMatchSummaryFragment),
    halfTimeScore = item.tournamentRound?.let { TournamentRound(it.number) },
    tourMatches = item.tourMatches?.filterNotNull()?.map { otherMatchMapper.map(it) },
    penaltyScore = item.bettingOdds?.map { bettingOddsMapper.map(it.fragments.bettingOdd) }
)
