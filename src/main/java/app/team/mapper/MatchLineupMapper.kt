/*
 * Wraps the lineup-building function as a BaseMapper, handing it the two injected mappers.
 */
package app.team.mapper

import etalon.sports.ru.fragment.LineupStatTeamMatchFragment
import app.mapper.BaseMapper
import lineup.MatchLineupModel

class MatchLineupMapper(
    private val lineupMapper: PlayerMapper,
    private val lineupPositionMapper: TeamLineupMapper
) :
    BaseMapper<LineupStatTeamMatchFragment, MatchLineupModel?>() {
    /**
     * A null fragment gives null, and neither mapper is called.
     */
    override fun map(fragment: LineupStatTeamMatchFragment?): MatchLineupModel? = fragment?.let {
        mapMatchLineup(it, lineupMapper, lineupPositionMapper)
    }
}
