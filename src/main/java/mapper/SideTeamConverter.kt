package mapper

import etalon.sports.ru.fragment.StatTeamMatchSummaryFragment
import entity.EventTeamModel
import entity.TeamStatistic

fun StatTeamMatchSummaryFragment.toSideTeam(teamMapper: TeamMapper): EventTeamModel = build(this, teamMapper)

private fun build(item: StatTeamMatchSummaryFragment, teamMapper: TeamMapper): EventTeamModel = EventTeamModel(
    score = item.score,
    halfTimeScore = item.penaltyScore,
    team = teamMapper.map(item.team?.fragments?.statTeamChildFragment),
    stat = TeamStatistic(
        shotsOnGoals = item.stat?.shotsOnTarget ?: 0,
        shotsOffGoals = item.stat?.shotsOffTarget ?: 0,
        ballPossession = item.stat?.ballPossession ?: 0
    )
)
