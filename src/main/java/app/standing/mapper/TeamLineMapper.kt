/*
 * Null-safe adapter that maps one StatTeamStandingLine row into a TeamStandingLineEntity through
 * TeamLineMapping, using StandingMapper for its team.
 */
package app.standing.mapper

import app.model.standings.TeamStandingLineEntity
import etalon.sports.ru.fragment.StatTeamStandingLine
import app.mapper.BaseMapper

class TeamLineMapper(
    private val teamMapper: StandingMapper
) : BaseMapper<StatTeamStandingLine, TeamStandingLineEntity>() {

    override fun map(item: StatTeamStandingLine?): TeamStandingLineEntity? =
        item?.let { TeamLineMapping.map(it, teamMapper) }
}
