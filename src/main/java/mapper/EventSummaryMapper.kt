/*
 * Converts one standings line into a StandingTeamModel, copying rank, games, goals and points
 * directly and passing the nested standing fragment of the team to the supplied MatchInfoMapper's
 * mapNotNull.
 */
package mapper

import etalon.sports.ru.fragment.StatTeamStandingLine
import models.StandingTeamModel

fun StatTeamStandingLine.toSummary(matchInfoMapper: MatchInfoMapper): StandingTeamModel = build(this, matchInfoMapper)

private fun build(item: StatTeamStandingLine, matchInfoMapper: MatchInfoMapper): StandingTeamModel = StandingTeamModel(
    position = item.rank,
    played = item.played,
    goalsFor = item.goalsFor,
    goalsAgainst = item.goalsAgainst,
    points = item.points,
    team = matchInfoMapper.mapNotNull(item.team.fragments.statTeamStandingFragment)
)
