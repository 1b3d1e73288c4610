/*
 * Converts a StatisticTeamEntity into a StatisticTeamModel and returns null for null input,
 * delegating the team seasons to CategoryEntityMapper.
 */
package app.mapper.tournament

import app.model.statistics.StatisticTeamEntity
import app.statistic.model.StatisticTeamModel
import app.mapper.BaseMapper

class SeasonEntityMapper(
    private val mapper: CategoryEntityMapper,
) : BaseMapper<StatisticTeamEntity, StatisticTeamModel>() {
    override fun map(data: StatisticTeamEntity?) = data?.mapTo(mapper)
}
