/*
 * Builds a side model from two separate mappings, so a null team or statistic comes out as null in
 * that field alone.
 */
package app.statistic.mapper

import app.statistic.StatisticSideEntity
import app.statistic.model2.StatisticSideModel

fun StatisticSideEntity.mapStatisticTeam(
    statisticTeamMapper: StatisticTeamSeasonMapper,
    statisticTeamMatchMapper: StatisticTeamStandingMapper
): StatisticSideModel {
    return StatisticSideModel(
        team = statisticTeamMapper.map(team),
        statistic = statisticTeamMatchMapper.map(statistic)
    )
}
