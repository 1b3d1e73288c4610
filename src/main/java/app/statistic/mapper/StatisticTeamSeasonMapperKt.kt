package app.statistic.mapper

import app.statistic.StatisticTeamEntity
import app.statistic.model2.StatisticTeamModel
import app.team.TeamMapper

/**
 * teamId passes through unchanged; logo and kit are each mapped by TeamMapper.map.
 */
fun StatisticTeamEntity.mapStatisticTeamSeason(teamMapper: TeamMapper): StatisticTeamModel {
    return StatisticTeamModel(
        teamId = teamId,
        logo = teamMapper.map(this.logo),
        kit = teamMapper.map(kit)
    )
}
