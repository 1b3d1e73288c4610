/*
 * Builds a team loan model holding only the entity's id and name.
 */
package app.player.mapper

import app.entity.TeamLoanEntity
import etalon.sports.ru.player.model.TeamLoanModel

fun TeamLoanEntity.map(): TeamLoanModel = build()

private fun TeamLoanEntity.build(): TeamLoanModel =
    TeamLoanModel(
        id = id,
        name = name
    )
