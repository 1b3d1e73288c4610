/*
 * Builds a StatisticStandingModel from the entity's id, and that id is the only field passed to
 * the model.
 */
package app.mapper.tournament

import app.model.statistics.StatisticStandingEntity
import app.statistic.model.StatisticStandingModel

fun StatisticStandingEntity.mapTo(): StatisticStandingModel = toModel()

private fun StatisticStandingEntity.toModel(): StatisticStandingModel =
    StatisticStandingModel(id)
