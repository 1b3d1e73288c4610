/*
 * Copies the entity's id into a StatisticTeamModel and passes teamSeasons through
 * CategoryEntityMapper.mapList to build the model's season list.
 */
package app.mapper.tournament

import app.model.statistics.StatisticTeamEntity
import app.statistic.model.StatisticTeamModel

fun StatisticTeamEntity.mapTo(mapper: CategoryEntityMapper): StatisticTeamModel = toModel(mapper)

private fun StatisticTeamEntity.toModel(mapper: CategoryEntityMapper): StatisticTeamModel =
    StatisticTeamModel(id, mapper.mapList(teamSeasons))
