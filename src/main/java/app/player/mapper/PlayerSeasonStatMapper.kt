/*
 * Turns a nullable season stat entity into a model, passing the injected team and season mappers
 * to the extension map; null input yields null.
 */
package app.player.mapper

import app.mapper.BaseMapper
import app.entity.PlayerSeasonStatEntity
import etalon.sports.ru.player.model.PlayerSeasonStatModel

class PlayerSeasonStatMapper(
        private val teamModelDataMapper: TeamMapper,
        private val seasonStatDataMapper: SeasonMapper
) : BaseMapper<PlayerSeasonStatEntity?, PlayerSeasonStatModel>() {

    override fun map(entity: PlayerSeasonStatEntity?): PlayerSeasonStatModel? =
            entity?.map(teamModelDataMapper,
                    seasonStatDataMapper)
}
