/*
 * Builds a StatisticStandingEntity from a fragment Total and passes only its groupName as the
 * single constructor argument.
 */
package app.mapper.tournament

import app.model.statistics.StatisticStandingEntity
import etalon.sports.ru.fragment.StatSeasonFragment

fun StatSeasonFragment.Total.mapTo(): StatisticStandingEntity = toEntity()

private fun StatSeasonFragment.Total.toEntity(): StatisticStandingEntity =
    StatisticStandingEntity(groupName)
