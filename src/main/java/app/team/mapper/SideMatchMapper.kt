/*
 * Converts a match lineup fragment into a LineupMatch through toSideMatchModel, mapping both sides
 * with MatchLineupMapper and the events with EventMapper.
 */
package app.team.mapper

import etalon.sports.ru.fragment.MatchLineupMatchFragment
import app.mapper.BaseMapper
import lineup.LineupMatch

class SideMatchMapper(
    private val sideMatchMapper: MatchLineupMapper,
    private val eventMapper: EventMapper
) : BaseMapper<MatchLineupMatchFragment, LineupMatch>() {

    override fun map(input: MatchLineupMatchFragment?): LineupMatch? = input?.toSideMatchModel(sideMatchMapper, eventMapper)
}
