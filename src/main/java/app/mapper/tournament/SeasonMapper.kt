/*
 * Converts a whole StatTeamFragment into a StatisticTeamEntity and returns null for null input,
 * with team seasons handled by CategoryMapper.
 */
package app.mapper.tournament

import app.model.statistics.StatisticTeamEntity
import etalon.sports.ru.fragment.StatTeamFragment
import app.mapper.BaseMapper

class SeasonMapper(
    private val mapper: CategoryMapper,
) : BaseMapper<StatTeamFragment, StatisticTeamEntity>() {
    override fun map(data: StatTeamFragment?) = data?.mapTo(mapper)
}
