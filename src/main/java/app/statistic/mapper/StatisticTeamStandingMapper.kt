/*
 * Nullable wrapper for mapStatisticTeamStanding; it holds no dependencies or state, so one
 * instance can be reused.
 */
package app.statistic.mapper

import app.mapper.BaseMapper
import app.statistic.StatisticTeamMatchEntity
import app.statistic.model2.StatisticTeamStanding

class StatisticTeamStandingMapper : BaseMapper<StatisticTeamMatchEntity?, StatisticTeamStanding?>() {
    override fun map(obj: StatisticTeamMatchEntity?): StatisticTeamStanding? {
        return obj?.mapStatisticTeamStanding()
    }
}
