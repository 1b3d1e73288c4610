/*
 * Turns a StatTeamFragment.TeamSeason into a StatisticTeamSeasonEntity and returns null for null
 * input, while the injected StageMapper converts the nested seasons.
 */
package app.mapper.tournament

import app.model.statistics.StatisticTeamSeasonEntity
import etalon.sports.ru.fragment.StatTeamFragment
import app.mapper.BaseMapper

class CategoryMapper(
    private val mapper: StageMapper,
) : BaseMapper<StatTeamFragment.TeamSeason, StatisticTeamSeasonEntity>() {
    override fun map(data: StatTeamFragment.TeamSeason?) = data?.mapTo(mapper)
}
