/*
 * Maps a nullable SideEntity to a SideModel through toSideModel with the injected TeamMapper; null
 * input gives null.
 */
package app.player.mapper

import app.entity.SideEntity
import etalon.sports.ru.player.model.SideModel
import app.mapper.BaseMapper

class SideMapper(
    private val mapper: TeamMapper
) : BaseMapper<SideEntity, SideModel>() {

    override fun map(entity: SideEntity?): SideModel? {
        return entity?.toSideModel(mapper)
    }
}
