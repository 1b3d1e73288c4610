/*
 * Turns a nullable team loan entity into a loan model; null yields null.
 */
package app.player.mapper

import app.mapper.BaseMapper
import app.entity.TeamLoanEntity
import etalon.sports.ru.player.model.TeamLoanModel

class TeamLoanMapper : BaseMapper<TeamLoanEntity?, TeamLoanModel>() {
    override fun map(entity: TeamLoanEntity?): TeamLoanModel? = entity?.map()
}
