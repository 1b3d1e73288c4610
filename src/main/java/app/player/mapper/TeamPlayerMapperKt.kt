/*
 * Builds a team player model: the avatar goes through the avatar mapper, while id, the names and
 * position are assigned directly.
 */
package app.player.mapper

import app.entity.TeamPlayerEntity
import etalon.sports.ru.player.model.TeamPlayerModel

fun TeamPlayerEntity.map(avatarMapper: AvatarMapper): TeamPlayerModel =
    build(avatarMapper)

private fun TeamPlayerEntity.build(avatarMapper: AvatarMapper): TeamPlayerModel =
    TeamPlayerModel(
        id = id,
        name = name,
        firstName = firstName,
        lastName = lastName,
        avatar = avatarMapper.mapItem(avatar),
        position = position
    )
