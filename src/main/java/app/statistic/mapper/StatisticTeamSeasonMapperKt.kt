/*
 * Copies the team id and passes both logo and kit through TeamMapper.mapNotNull to build a
 * StatisticTeamModel.
 */
package app.statistic.mapper

import app.statistic.StatisticTeamEntity
import app.statistic.model2.StatisticTeamModel
import app.team.TeamMapper

fun StatisticTeamEntity.mapStatisticTeamSeason(teamMapper: TeamMapper): StatisticTeamModel {
    return StatisticTeamModel(
        id = id,
        logo = teamMapper.mapNotNull(this.logo),
        kit = teamMapper.mapNotNull(kit)
    )
}
