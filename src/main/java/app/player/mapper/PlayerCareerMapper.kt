/*
 * Turns a nullable player career entity into a model, handing the injected team, loan and
 * statistic mappers to the extension map; null input yields null.
 */
package app.player.mapper

import app.mapper.BaseMapper
import app.entity.PlayerCareerEntity
import etalon.sports.ru.player.model.PlayerCareerModel

class PlayerCareerMapper(
        private val teamDataMapper: TeamMapper,
        private val loanMapper: TeamLoanMapper,
        private val statisticMapper: StatisticBaseMapper
) : BaseMapper<PlayerCareerEntity?, PlayerCareerModel>() {

    override fun map(entity: PlayerCareerEntity?): PlayerCareerModel? =
            entity?.map(teamDataMapper, loanMapper, statisticMapper)
}
