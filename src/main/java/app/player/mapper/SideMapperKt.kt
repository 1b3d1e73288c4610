/*
 * Copies the score and converts the team through TeamMapper.mapItem.
 */
package app.player.mapper

import app.entity.SideEntity
import etalon.sports.ru.player.model.SideModel

fun SideEntity.toSideModel(mapper: TeamMapper): SideModel {
    return SideModel(
        team = mapper.mapItem(team),
        score = score
    )
}
