/*
 * Maps one side's match statistics parent fragment to a StatisticSideEntity. It calls the
 * fragment's own map with the injected team and team-stat mappers. A null fragment returns null
 * without touching either mapper.
 */
package app.mapper

import app.mapper.BaseMapper
import app.statistic.StatisticSideEntity
import etalon.sports.ru.fragment.StatTeamMatchStatParentFragment

class StatisticTeamDataMapper(
    private val statisticTeamMapper: StatisticTeamMapper,
    private val statisticTeamStatMapper: StatisticTeamStatMapper,
) : BaseMapper<StatTeamMatchStatParentFragment, StatisticSideEntity>() {
    override fun map(input: StatTeamMatchStatParentFragment?): StatisticSideEntity? {
        return input?.let { it.map(statisticTeamMapper, statisticTeamStatMapper) }
    }
}
