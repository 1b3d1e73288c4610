/*
 * Copies five statistics field for field, with no conversion: matches played, goals, assists,
 * average goals conceded and clean sheets.
 */
package app.player.mapper

import app.entity.StatisticBaseEntity
import etalon.sports.ru.player.model.StatisticBaseModel

fun StatisticBaseEntity.toStatisticBaseModel(): StatisticBaseModel {
    return StatisticBaseModel(
        matchesPlayed = matchesPlayed,
        goalsScored = goalsScored,
        assists = assists,
        avgGoalsConceded = avgGoalsConceded,
        cleanSheet = cleanSheet
    )
}
