/*
 * Builds a year team model whose items are the entity's items, converted as a list by the season
 * stat mapper.
 */
package app.player.mapper

import app.entity.YearTeamEntity
import etalon.sports.ru.player.model.YearTeamModel

fun YearTeamEntity.map(playerSeasonStatMapper: PlayerSeasonStatMapper): YearTeamModel =
    build(playerSeasonStatMapper)

private fun YearTeamEntity.build(playerSeasonStatMapper: PlayerSeasonStatMapper): YearTeamModel =
    YearTeamModel(
        items = playerSeasonStatMapper.mapList(items)
    )
