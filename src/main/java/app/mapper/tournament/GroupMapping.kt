/*
 * Builds a StatisticTeamStandingEntity from the fragment's total list, removing null entries
 * before StandingMapper.mapList sees them, so a list with only nulls becomes empty.
 */
package app.mapper.tournament

import app.model.statistics.StatisticTeamStandingEntity
import etalon.sports.ru.fragment.StatSeasonFragment

fun StatSeasonFragment.TeamStanding.mapTo(mapper: StandingMapper): StatisticTeamStandingEntity =
    toEntity(mapper)

private fun StatSeasonFragment.TeamStanding.toEntity(mapper: StandingMapper): StatisticTeamStandingEntity =
    StatisticTeamStandingEntity(mapper.mapList(total.filterNotNull()))
