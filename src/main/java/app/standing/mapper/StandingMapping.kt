/*
 * Assembles a TeamEntity from a team standing fragment: id and name are copied, logo and kit go
 * through their own mappers, and last-five results go through ResultMapper.
 */
package app.standing.mapper

import app.model.standings.TeamEntity
import etalon.sports.ru.fragment.StatTeamStandingFragment

object StandingMapping {

    fun map(
        standing: StatTeamStandingFragment,
        logoMapper: LogoMapper,
        kitMapper: KitMapper,
        lastMapper: ResultMapper
    ): TeamEntity = mapTeamStanding(standing, logoMapper, kitMapper, lastMapper)

    /**
     * A null lastFive list becomes empty, and null entries are filtered out before mapAll.
     */
    private fun mapTeamStanding(
        standing: StatTeamStandingFragment,
        logoMapper: LogoMapper,
        kitMapper: KitMapper,
        lastMapper: ResultMapper
    ): TeamEntity =
        TeamEntity(
            id = standing.id,
            name = standing.name,
            logo = logoMapper.mapItem(standing.logo),
            kit = kitMapper.mapItem(standing.kit),
            lastFiveList = lastMapper.mapAll(standing.lastFive?.filterNotNull() ?: emptyList())
        )
}
