/*
 * Converts a StatSeasonFragment.TeamStanding into a StatisticTeamStandingEntity and returns null
 * for null input; the injected StandingMapper converts each standing.
 */
package app.mapper.tournament

import app.model.statistics.StatisticTeamStandingEntity
import etalon.sports.ru.fragment.StatSeasonFragment
import app.mapper.BaseMapper

class GroupMapper(
    private val mapper: StandingMapper,
) : BaseMapper<StatSeasonFragment.TeamStanding, StatisticTeamStandingEntity>() {
    override fun map(data: StatSeasonFragment.TeamStanding?) = data?.mapTo(mapper)
}
