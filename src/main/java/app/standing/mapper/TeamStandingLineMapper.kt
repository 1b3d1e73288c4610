/*
 * Null-safe adapter turning a TeamStandingLineEntity into a TeamStandingLineModel through
 * TeamStandingLineMapping, with TeamMapper supplying the nested team.
 */
package app.standing.mapper

import app.model.standings.TeamStandingLineEntity
import etalon.sports.ru.standing.model.TeamStandingLineModel
import app.mapper.BaseMapper

class TeamStandingLineMapper(
    private val teamMapper: TeamMapper
) : BaseMapper<TeamStandingLineEntity, TeamStandingLineModel>() {

    override fun map(item: TeamStandingLineEntity?): TeamStandingLineModel? =
        item?.let { TeamStandingLineMapping.map(it, teamMapper) }
}
