/*
 * Nullable wrapper for mapStatisticSeason: a null entity maps to null, otherwise both sides go
 * through the given StatisticTeamMapper.
 */
package app.statistic.mapper

import app.mapper.BaseMapper
import app.statistic.StatisticMatchEntity
import app.statistic.model2.StatisticMatchModel2

class StatisticSeasonMapper(private val mapper: StatisticTeamMapper): BaseMapper<StatisticMatchEntity?, StatisticMatchModel2?>() {
    override fun map(obj: StatisticMatchEntity?): StatisticMatchModel2? {
        return obj?.mapStatisticSeason(mapper)
    }
}
