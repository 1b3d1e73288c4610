/*
 * Maps a player's team fragment to team info, and returns null for a null team.
 */
package app.team.mapper

import etalon.sports.ru.fragment.StatPlayerFullFragment
import app.mapper.BaseMapper
import lineup.MatchTeamModel as TeamInfo

class PlayerMapper2 : BaseMapper<StatPlayerFullFragment.Team, TeamInfo>() {
    override fun map(team: StatPlayerFullFragment.Team?) = team?.let { mapPlayer(it) }
}
