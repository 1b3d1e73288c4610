/*
 * Maps a position-line fragment to a lineup group by passing each of its items to the injected
 * player mapper.
 */
package app.team.mapper

import etalon.sports.ru.fragment.LineupPositionLineFragment
import app.mapper.BaseMapper
import lineup.LineupGroup

class TeamLineupMapper(private val lineupMapper: PlayerMapper) :
    BaseMapper<LineupPositionLineFragment, LineupGroup>() {
    override fun map(fragment: LineupPositionLineFragment?) = fragment?.let { mapTeamLineup(fragment, lineupMapper) }
}
