/*
 * Nullable wrapper that maps one side by passing its team to the StatisticTeamSeasonMapper and its
 * statistic to the StatisticTeamStandingMapper via mapStatisticTeam.
 */
package app.statistic.mapper

import app.mapper.BaseMapper
import app.statistic.StatisticSideEntity
import app.statistic.model2.StatisticSideModel

class StatisticTeamMapper(private val statisticTeamMapper: StatisticTeamSeasonMapper, private val statisticTeamMatchMapper: StatisticTeamStandingMapper): BaseMapper<StatisticSideEntity?, StatisticSideModel?>() {
    override fun map(side: StatisticSideEntity?): StatisticSideModel? {
        return side?.mapStatisticTeam(statisticTeamMapper, statisticTeamMatchMapper)
    }
}
