/*
 * Builds an avatar model that carries only the source's url.
 */
package app.player.mapper

import app.entity.AvatarSource
import etalon.sports.ru.player.model.AvatarModel

fun AvatarSource.map(): AvatarModel = build()

private fun AvatarSource.build(): AvatarModel =
    AvatarModel(
        url = url
    )
