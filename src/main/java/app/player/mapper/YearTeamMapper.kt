/*
 * Turns a nullable year team entity into a model, using the injected season stat mapper for its
 * items; null yields null.
 */
package app.player.mapper

import app.mapper.BaseMapper
import app.entity.YearTeamEntity
import etalon.sports.ru.player.model.YearTeamModel

class YearTeamMapper(
        private val playerSeasonStatModelDataMapper: PlayerSeasonStatMapper
) : BaseMapper<YearTeamEntity?, YearTeamModel>() {

    override fun map(entity: YearTeamEntity?): YearTeamModel? =
            entity?.map(playerSeasonStatModelDataMapper)
}
