/*
 * Builds a team model: logo and kit both go through the avatar mapper, while id, name and type are
 * assigned directly.
 */
package app.player.mapper

import app.entity.TeamEntity
import etalon.sports.ru.player.model.TeamModel

fun TeamEntity.map(avatarMapper: AvatarMapper): TeamModel =
    build(avatarMapper)

private fun TeamEntity.build(avatarMapper: AvatarMapper): TeamModel =
    TeamModel(
        id = id,
        name = name,
        logo = avatarMapper.mapItem(logo),
        kit = avatarMapper.mapItem(kit),
        type = type
    )
