/*
 * A mapper with no dependencies that turns a nullable StatisticBaseEntity into a
 * StatisticBaseModel through toStatisticBaseModel; null yields null.
 */
package app.player.mapper

import app.entity.StatisticBaseEntity
import etalon.sports.ru.player.model.StatisticBaseModel
import app.mapper.BaseMapper

class StatisticBaseMapper : BaseMapper<StatisticBaseEntity, StatisticBaseModel>() {

    override fun map(entity: StatisticBaseEntity?): StatisticBaseModel? {
        return entity?.toStatisticBaseModel()
    }
}
