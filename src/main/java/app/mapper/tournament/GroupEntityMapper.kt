/*
 * Converts a StatisticTeamStandingEntity into a StatisticTeamStandingModel and returns null for
 * null input, handing each standing to the injected StandingEntityMapper.
 */
package app.mapper.tournament

import app.model.statistics.StatisticTeamStandingEntity
import app.statistic.model.StatisticTeamStandingModel
import app.mapper.BaseMapper

class GroupEntityMapper(
    private val mapper: StandingEntityMapper,
) : BaseMapper<StatisticTeamStandingEntity, StatisticTeamStandingModel>() {
    override fun map(data: StatisticTeamStandingEntity?) = data?.mapTo(mapper)
}
