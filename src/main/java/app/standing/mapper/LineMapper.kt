/*
 * Null-safe adapter that maps a query's TeamStanding into a TeamStandingEntity through
 * LineMapping, passing the injected TeamLineMapper for the rows.
 */
package app.standing.mapper

import app.model.standings.TeamStandingEntity
import etalon.sports.ru.StandingGetByIdQuery
import app.mapper.BaseMapper

class LineMapper(
    private val lineMapper: TeamLineMapper
) : BaseMapper<StandingGetByIdQuery.TeamStanding, TeamStandingEntity>() {

    override fun map(item: StandingGetByIdQuery.TeamStanding?): TeamStandingEntity? =
        item?.let { LineMapping.map(it, lineMapper) }
}
