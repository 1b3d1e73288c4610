/*
 * Turns a nullable team player entity into a model, using the injected avatar mapper for its
 * avatar; null yields null.
 */
package app.player.mapper

import app.mapper.BaseMapper
import app.entity.TeamPlayerEntity
import etalon.sports.ru.player.model.TeamPlayerModel

class TeamPlayerMapper(
        private val avatarMapper: AvatarMapper
) : BaseMapper<TeamPlayerEntity?, TeamPlayerModel>() {

    override fun map(entity: TeamPlayerEntity?): TeamPlayerModel? =
            entity?.map(avatarMapper)
}
