/*
 * Builds a nationality model whose only field is the avatar, mapped through the avatar mapper.
 */
package app.player.mapper

import app.entity.Nationality
import etalon.sports.ru.player.model.NationalityModel

fun Nationality.map(avatarMapper: AvatarMapper): NationalityModel =
    build(avatarMapper)

private fun Nationality.build(avatarMapper: AvatarMapper): NationalityModel =
    NationalityModel(
        avatar = avatarMapper.mapItem(avatar)
    )
