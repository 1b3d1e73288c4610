/*
 * Builds a TournamentEntity from the fragment tournament's id, the only field passed to the
 * entity.
 */
package app.mapper.tournament

import app.model.statistics.TournamentEntity
import etalon.sports.ru.fragment.StatSeasonFragment

fun StatSeasonFragment.Tournament.mapTo(): TournamentEntity = toEntity()

private fun StatSeasonFragment.Tournament.toEntity(): TournamentEntity = TournamentEntity(id)
