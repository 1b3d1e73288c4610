/*
 * Null-safe adapter turning a team standing fragment into a TeamEntity by passing it, together
 * with the logo, kit and last-five mappers, to StandingMapping.
 */
package app.standing.mapper

import app.model.standings.TeamEntity
import etalon.sports.ru.fragment.StatTeamStandingFragment
import app.mapper.BaseMapper

class StandingMapper(
    private val logoMapper: LogoMapper,
    private val kitMapper: KitMapper,
    private val lastMapper: ResultMapper
) : BaseMapper<StatTeamStandingFragment, TeamEntity>() {

    override fun map(item: StatTeamStandingFragment?): TeamEntity? = item?.let {
        return StandingMapping.map(it, logoMapper, kitMapper, lastMapper)
    }
}
