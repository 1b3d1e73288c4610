package mapper

import etalon.sports.ru.fragment.StatTeamStandingLine
import entity.StandingTeamModel

/**
 * Standing numbers are copied as given; only the nested team fragment goes through
 * matchInfoMapper.
 */
fun StatTeamStandingLine.toSummary(matchInfoMapper: MatchInfoMapper): StandingTeamModel = build(this, matchInfoMapper)

private fun build(item: StatTeamStandingLine, matchInfoMapper: MatchInfoMapper): StandingTeamModel = StandingTeamModel(
    rank = item.rank,
    played = item.played,
    goalsFor = item.goalsFor,
    goalsAgainst = item.goalsAgainst,
    points = item.points,
    team = matchInfoMapper.map(item.team.fragments.statTeamChildFragment)
)
