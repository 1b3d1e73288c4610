/*
 * Builds a total stat model by assigning the entity's five fields one to one, with no nested
 * mapping or defaults.
 */
package app.player.mapper

import app.entity.PlayerTotalStatEntity
import etalon.sports.ru.player.model.PlayerTotalStatModel

fun PlayerTotalStatEntity.map(): PlayerTotalStatModel = build()

private fun PlayerTotalStatEntity.build(): PlayerTotalStatModel =
    PlayerTotalStatModel(
        matchesPlayed = matchesPlayed,
        goalsScored = goalsScored,
        assists = assists,
        cleanSheet = cleanSheet,
        avgGoalsConceded = avgGoalsConceded
    )
