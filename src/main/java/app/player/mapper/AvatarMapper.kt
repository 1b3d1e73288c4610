/*
 * Adapts a nullable avatar source to an avatar model, giving null when the source is null.
 */
package app.player.mapper

import app.mapper.BaseMapper
import app.entity.AvatarSource
import etalon.sports.ru.player.model.AvatarModel

class AvatarMapper : BaseMapper<AvatarSource?, AvatarModel>() {

    override fun map(entity: AvatarSource?): AvatarModel? {
        return entity?.map()
    }
}
