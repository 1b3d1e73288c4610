/*
 * Turns a nullable team entity into a team model using the injected avatar mapper; null yields
 * null.
 */
package app.player.mapper

import app.mapper.BaseMapper
import app.entity.TeamEntity
import etalon.sports.ru.player.model.TeamModel

class TeamMapper(
        private val avatarMapper: AvatarMapper
) : BaseMapper<TeamEntity?, TeamModel>() {

    override fun map(entity: TeamEntity?): TeamModel? =
        entity?.map(avatarMapper)

}
