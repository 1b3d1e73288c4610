/*
 * Null-safe adapter converting a TeamEntity into a TeamModel through TeamMapping, handing over the
 * logo and last-result mappers it was given.
 */
package app.standing.mapper

import etalon.sports.ru.standing.model.TeamModel
import app.model.standings.TeamEntity
import app.mapper.BaseMapper

class TeamMapper(
    private val logoMapper: LogoModelMapper,
    private val lastMapper: LastMapper,
) : BaseMapper<TeamEntity, TeamModel>() {

    override fun map(item: TeamEntity?): TeamModel? = item
        ?.let { entity ->
            return TeamMapping.map(entity, logoMapper, lastMapper)
        }
}
