/*
 * Converts a StatSeasonFragment.Total into a StatisticStandingEntity, returning null for null
 * input; this mapper needs no other mapper.
 */
package app.mapper.tournament

import app.model.statistics.StatisticStandingEntity
import etalon.sports.ru.fragment.StatSeasonFragment
import app.mapper.BaseMapper

class StandingMapper : BaseMapper<StatSeasonFragment.Total, StatisticStandingEntity>() {
    override fun map(data: StatSeasonFragment.Total?) = data?.mapTo()
}
