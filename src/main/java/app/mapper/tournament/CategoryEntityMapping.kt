/*
 * Builds the team-season model from the entity's name and its seasons list, which the given
 * StageEntityMapper converts item by item through mapList.
 */
package app.mapper.tournament

import app.model.statistics.StatisticTeamSeasonEntity
import app.statistic.model.StatisticTeamSeasonModel

fun StatisticTeamSeasonEntity.mapTo(mapper: StageEntityMapper): StatisticTeamSeasonModel = toModel(mapper)

private fun StatisticTeamSeasonEntity.toModel(mapper: StageEntityMapper): StatisticTeamSeasonModel =
    StatisticTeamSeasonModel(name, mapper.mapList(seasons))
