package mapper

import etalon.sports.ru.fragment.MatchFragments
import entity.MatchEventSource
import entity.MatchTeamEvent
import entity.TeamName

fun MatchFragments.Match.toPreview(sideTeamMapper: SideTeamMapper2): MatchEventSource = build(this, sideTeamMapper)

/**
 * A missing home or away side gives a null sideL or sideR, since SideTeamMapper2.map returns null
 * for null.
 */
private fun build(data: MatchFragments.Match, sideTeamMapper: SideTeamMapper2): MatchEventSource = MatchEventSource(
    category = MatchTeamEvent(TeamName(gender = "", category = data.season.tournament.name)),
    sideL = sideTeamMapper.map(data.home?.fragments?.statTeamMatchSummaryFragment),
    sideR = sideTeamMapper.map(data.away?.fragments?.statTeamMatchSummaryFragment)
)
