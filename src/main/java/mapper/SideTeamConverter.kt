/*
 * Converts a team's match summary into an EventTeamModel with score, penalty score, team details
 * from TeamSummaryMapper, and shot and possession statistics.
 */
package mapper

import etalon.sports.ru.fragment.StatTeamMatchSummaryFragment
import summary.EventTeamModel
import summary.TeamStatistic

fun StatTeamMatchSummaryFragment.toSideTeam(teamMapper: TeamSummaryMapper): EventTeamModel = build(this, teamMapper)

/**
 * A missing stat block or a missing single value becomes 0 rather than null. For example, no stat
 * at all gives 0, 0, 0.
 */
private fun build(item: StatTeamMatchSummaryFragment, teamMapper: TeamSummaryMapper): EventTeamModel = EventTeamModel(
    score = item.score,
    penaltyScore = item.penaltyScore,
    team = teamMapper.map(item.team?.fragments?.statTeamChildFragment),
    statistic = TeamStatistic(
        shotsOnTarget = item.stat?.shotsOnTarget ?: 0,
        shotsOffTarget = item.stat?.shotsOffTarget ?: 0,
        ballPossession = item.stat?.ballPossession ?: 0
    )
)
