/*
 * Wraps the entity's standings into a StatisticTeamStandingModel once StandingEntityMapper.mapList
 * has converted them; the model gets no other field from the entity.
 */
package app.mapper.tournament

import app.model.statistics.StatisticTeamStandingEntity
import app.statistic.model.StatisticTeamStandingModel

fun StatisticTeamStandingEntity.mapTo(mapper: StandingEntityMapper): StatisticTeamStandingModel =
    toModel(mapper)

private fun StatisticTeamStandingEntity.toModel(mapper: StandingEntityMapper): StatisticTeamStandingModel =
    StatisticTeamStandingModel(mapper.mapList(standings))
