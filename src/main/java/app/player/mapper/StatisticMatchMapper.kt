/*
 * Turns a nullable match statistic entity into a model; null input yields null.
 */
package app.player.mapper

import app.mapper.BaseMapper
import app.entity.StatisticMatchEntity
import etalon.sports.ru.player.model.StatisticMatchModel

class StatisticMatchMapper : BaseMapper<StatisticMatchEntity?, StatisticMatchModel>() {
    override fun map(entity: StatisticMatchEntity?): StatisticMatchModel? = entity?.map()
}
