/*
 * Fits StatisticsMatchMapper.map to the BaseMapper contract. A null fragment yields null;
 * otherwise it delegates with the injected team data mapper.
 */
package app.mapper

import app.statistic.StatisticMatchEntity
import etalon.sports.ru.fragment.StatMatchStatFragment
import app.mapper.BaseMapper

class StatSeasonMapper(
    private val statSeasonMapper: StatisticTeamDataMapper
) : BaseMapper<StatMatchStatFragment, StatisticMatchEntity>() {
    override fun map(input: StatMatchStatFragment?): StatisticMatchEntity? {
        return input?.let { StatisticsMatchMapper.map(it, statSeasonMapper) }
    }
}
