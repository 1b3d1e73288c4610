/*
 * Builds a StatisticMatchEntity holding a match id and both sides' statistics. Each side goes
 * through a safe-call chain and then through the same StatisticTeamDataMapper. A missing home or
 * away block therefore leaves only that side null, while the other side still maps.
 */
package app.mapper

import app.statistic.StatisticMatchEntity
import etalon.sports.ru.fragment.StatMatchStatFragment

object StatisticsMatchMapper {
    fun map(
        source: StatMatchStatFragment,
        mapper: StatisticTeamDataMapper
    ): StatisticMatchEntity {
        return mapInternal(source, mapper)
    }

    private fun mapInternal(
        source: StatMatchStatFragment,
        mapper: StatisticTeamDataMapper
    ): StatisticMatchEntity {
        return StatisticMatchEntity(
            id = source.id,
            home = mapper.map(source.home?.fragments?.statTeamMatchStatParentFragment),
            away = mapper.map(source.away?.fragments?.statTeamMatchStatParentFragment)
        )
    }
}
