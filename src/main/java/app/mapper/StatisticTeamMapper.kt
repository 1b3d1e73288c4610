/*
 * A BaseMapper adapter that turns a team match statistics fragment into a StatisticTeamMatchEntity
 * through StatisticTeamStatsEntityMapper. Null input gives null output.
 */
package app.mapper

import app.mapper.BaseMapper
import app.statistic.StatisticTeamMatchEntity
import etalon.sports.ru.fragment.StatTeamMatchStatFragment

class StatisticTeamMapper : BaseMapper<StatTeamMatchStatFragment, StatisticTeamMatchEntity>() {
    override fun map(input: StatTeamMatchStatFragment?): StatisticTeamMatchEntity? {
        return input?.let { StatisticTeamStatsEntityMapper.map(it) }
    }
}
