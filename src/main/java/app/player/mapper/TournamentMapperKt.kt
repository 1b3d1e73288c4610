/*
 * Builds a tournament model carrying only the source's name.
 */
package app.player.mapper

import app.entity.TournamentSource
import etalon.sports.ru.player.model.TournamentModel

fun TournamentSource.map(): TournamentModel = build()

private fun TournamentSource.build(): TournamentModel =
    TournamentModel(
        name = name
    )
