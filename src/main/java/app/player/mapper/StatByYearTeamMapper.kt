/*
 * Maps a nullable StatByYearTeamEntity through toStatByYearTeamModel and hands over the
 * YearTeamMapper that converts that year's teams; null stays null.
 */
package app.player.mapper

import app.entity.StatByYearTeamEntity
import etalon.sports.ru.player.model.StatByYearTeamModel
import app.mapper.BaseMapper

class StatByYearTeamMapper(
    private val yearTeamMapper: YearTeamMapper
) : BaseMapper<StatByYearTeamEntity, StatByYearTeamModel>() {

    override fun map(entity: StatByYearTeamEntity?): StatByYearTeamModel? {
        return entity?.toStatByYearTeamModel(yearTeamMapper)
    }
}
