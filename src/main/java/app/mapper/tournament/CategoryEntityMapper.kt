/*
 * Converts a StatisticTeamSeasonEntity into a StatisticTeamSeasonModel through the shared mapTo
 * extension and returns null for null input, with seasons handled by the injected
 * StageEntityMapper.
 */
package app.mapper.tournament

import app.model.statistics.StatisticTeamSeasonEntity
import app.statistic.model.StatisticTeamSeasonModel
import app.mapper.BaseMapper

class CategoryEntityMapper(
    private val mapper: StageEntityMapper,
) : BaseMapper<StatisticTeamSeasonEntity, StatisticTeamSeasonModel>() {
    override fun map(data: StatisticTeamSeasonEntity?) = data?.mapTo(mapper)
}
