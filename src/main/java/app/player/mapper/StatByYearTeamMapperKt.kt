/*
 * Keeps the year and converts the whole teams list in one YearTeamMapper.mapList call.
 */
package app.player.mapper

import app.entity.StatByYearTeamEntity
import etalon.sports.ru.player.model.StatByYearTeamModel

fun StatByYearTeamEntity.toStatByYearTeamModel(yearTeamMapper: YearTeamMapper): StatByYearTeamModel {
    return StatByYearTeamModel(
        year = year,
        yearTeams = yearTeamMapper.mapList(teams)
    )
}
