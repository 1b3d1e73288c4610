/*
 * Copies the team's id and type into team info and leaves the name empty.
 */
package app.team.mapper

import etalon.sports.ru.fragment.StatPlayerFullFragment
import lineup.MatchTeamModel as TeamInfo

fun mapPlayer(team: StatPlayerFullFragment.Team) = buildPlayer(team)

private fun buildPlayer(team: StatPlayerFullFragment.Team) = TeamInfo(
    id = team.id,
    name = "",
    type = team.type
)
