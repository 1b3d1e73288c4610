/*
 * Null-safe adapter turning a TeamStandingEntity into a StandingModel through StandingLineMapping;
 * the return inside let exits map with the result.
 */
package app.standing.mapper

import app.model.standings.TeamStandingEntity
import app.mapper.BaseMapper
import model.StandingModel

class StandingLineMapper(
    private val lineMapper: TeamStandingLineMapper
) : BaseMapper<TeamStandingEntity, StandingModel>() {

    override fun map(item: TeamStandingEntity?): StandingModel? = item
        ?.let { entity ->
            return StandingLineMapping.map(entity, lineMapper)
        }
}
