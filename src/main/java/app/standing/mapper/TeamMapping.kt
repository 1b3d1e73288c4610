/*
 * Builds a TeamModel from a TeamEntity, copying id and name and mapping the last-five results
 * through LastMapper.
 */
package app.standing.mapper

import app.model.standings.TeamEntity
import etalon.sports.ru.standing.model.TeamModel

internal object TeamMapping {

    fun map(team: TeamEntity, logoMapper: LogoModelMapper, lastMapper: LastMapper): TeamModel =
        mapTeam(team, logoMapper, lastMapper)

    /**
     * Kit and logo are both KitLogoEntity, so LogoModelMapper converts each of them.
     */
    private fun mapTeam(team: TeamEntity, logoMapper: LogoModelMapper, lastMapper: LastMapper): TeamModel =
        TeamModel(
            id = team.id,
            name = team.name,
            logo = logoMapper.mapItem(team.logo),
            kit = logoMapper.mapItem(team.kit),
            lastFiveList = lastMapper.mapAll(team.lastFiveList)
        )
}
