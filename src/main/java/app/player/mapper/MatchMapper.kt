/*
 * Turns a nullable match entity into a match model using the injected side and season mappers;
 * null yields null.
 */
package app.player.mapper

import app.mapper.BaseMapper
import app.entity.MatchEntity
import etalon.sports.ru.player.model.MatchModel

class MatchMapper(
        private val mapper: SideMapper,
        private val seasonMapper: SeasonMapper
) : BaseMapper<MatchEntity?, MatchModel>() {

    override fun map(entity: MatchEntity?): MatchModel? =
            entity?.map(mapper, seasonMapper)
}
