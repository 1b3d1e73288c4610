/*
 * Turns a nullable total stat entity into a total stat model; null input yields null.
 */
package app.player.mapper

import app.mapper.BaseMapper
import app.entity.PlayerTotalStatEntity
import etalon.sports.ru.player.model.PlayerTotalStatModel

class PlayerTotalStatMapper: BaseMapper<PlayerTotalStatEntity?, PlayerTotalStatModel>() {
    override fun map(entity: PlayerTotalStatEntity?): PlayerTotalStatModel? =
            entity?.map()
}
