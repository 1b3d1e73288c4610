/*
 * Builds a TournamentModel from the entity's id, the only field passed to the model.
 */
package app.mapper.tournament

import app.model.statistics.TournamentEntity
import app.statistic.model.TournamentModel

fun TournamentEntity.mapTo(): TournamentModel = toModel()

private fun TournamentEntity.toModel(): TournamentModel = TournamentModel(id)
