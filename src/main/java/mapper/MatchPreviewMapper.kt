/*
 * Builds a reduced MatchEventSource for a preview. It fills only the tournament name, wrapped with
 * an empty id, and the two sides mapped through SideTeamMapper2. Every other field keeps its
 * constructor default.
 */
package mapper

import etalon.sports.ru.fragment.MatchFragments
import summary.MatchEventSource
import summary.MatchTeamEvent
import summary.TeamName

fun MatchFragments.Match.toPreview(sideTeamMapper: SideTeamMapper2): MatchEventSource = build(this, sideTeamMapper)

private fun build(data: MatchFragments.Match, sideTeamMapper: SideTeamMapper2): MatchEventSource = MatchEventSource(
    season = MatchTeamEvent(TeamName(id = "", name = data.season.tournament.name)),
    homeTeam = sideTeamMapper.map(data.home?.fragments?.statTeamMatchSummaryFragment),
    awayTeam = sideTeamMapper.map(data.away?.fragments?.statTeamMatchSummaryFragment)
)
