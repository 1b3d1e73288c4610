/*
 * Turns a nullable last-matches entity into a model by passing the injected match, statistic and
 * team mappers to the extension map; null input returns null.
 */
package app.player.mapper

import app.mapper.BaseMapper
import app.entity.LastMatchesEntity
import etalon.sports.ru.player.model.LastMatchesModel

class LastMatchesMapper(
        private val mapper: MatchMapper,
        private val statMapper: StatisticMatchMapper,
        private val teamMapper: TeamMapper
) : BaseMapper<LastMatchesEntity?, LastMatchesModel>() {

    override fun map(entity: LastMatchesEntity?): LastMatchesModel? =
            entity?.map(mapper, statMapper, teamMapper)
}
