/*
 * Converts a StatisticStandingEntity into a StatisticStandingModel, returning null for null input;
 * this mapper needs no other mapper.
 */
package app.mapper.tournament

import app.model.statistics.StatisticStandingEntity
import app.statistic.model.StatisticStandingModel
import app.mapper.BaseMapper

class StandingEntityMapper : BaseMapper<StatisticStandingEntity, StatisticStandingModel>() {
    override fun map(data: StatisticStandingEntity?) = data?.mapTo()
}
