/*
 * Turns a nullable career statistic entity into a model, handing the injected team, player and
 * loan mappers to the extension map; null input yields null.
 */
package app.player.mapper

import app.mapper.BaseMapper
import app.entity.StatisticCareerEntity
import etalon.sports.ru.player.model.StatisticCareerModel

class StatisticCareerMapper(
        private val teamDataMapper: TeamMapper,
        private val playerMapper: TeamPlayerMapper,
        private val loanMapper: TeamLoanMapper
) : BaseMapper<StatisticCareerEntity?, StatisticCareerModel>() {

    override fun map(entity: StatisticCareerEntity?): StatisticCareerModel? =
            entity?.map(teamDataMapper, playerMapper, loanMapper)
}
