/*
 * Builds a match statistic model from a match statistic entity, one count per field.
 */
package app.player.mapper

import app.entity.StatisticMatchEntity
import etalon.sports.ru.extension.intOrZero
import etalon.sports.ru.player.model.StatisticMatchModel

fun StatisticMatchEntity.map(): StatisticMatchModel = build()

/**
 * All ten counts pass through intOrZero; the model's shotsOnGoal is filled from the entity's
 * shotsOnTarget, the only field whose name changes.
 */
private fun StatisticMatchEntity.build(): StatisticMatchModel =
    StatisticMatchModel(
        goalsScored = goalsScored.intOrZero(),
        assists = assists.intOrZero(),
        offsides = offsides.intOrZero(),
        shotsOnGoal = shotsOnTarget.intOrZero(),
        yellowCards = yellowCards.intOrZero(),
        yellowRedCards = yellowRedCards.intOrZero(),
        redCards = redCards.intOrZero(),
        shotsFacedSaved = shotsFacedSaved.intOrZero(),
        goalsConceded = goalsConceded.intOrZero(),
        foulsCommitted = foulsCommitted.intOrZero()
    )
