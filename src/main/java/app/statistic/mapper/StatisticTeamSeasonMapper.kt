/*
 * Nullable wrapper for mapStatisticTeamSeason: null stays null, otherwise the entity is mapped
 * with the given TeamMapper.
 */
package app.statistic.mapper

import app.mapper.BaseMapper
import app.statistic.StatisticTeamEntity
import app.statistic.model2.StatisticTeamModel
import app.team.TeamMapper

class StatisticTeamSeasonMapper(private val mapper: TeamMapper): BaseMapper<StatisticTeamEntity?, StatisticTeamModel?>() {
    override fun map(team: StatisticTeamEntity?): StatisticTeamModel? {
        return team?.mapStatisticTeamSeason(mapper)
    }
}
