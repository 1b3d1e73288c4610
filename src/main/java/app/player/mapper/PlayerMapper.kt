/*
 * Turns a nullable player entity into a full player model by handing seven injected mappers to the
 * extension map, one for each kind of nested part: careers, avatars, nationalities, last matches,
 * season stats, total stats and stats by year. Null input yields null.
 */
package app.player.mapper

import app.mapper.BaseMapper
import app.entity.PlayerEntity
import etalon.sports.ru.player.model.PlayerModel

class PlayerMapper(
        private val playerCareerModelDataMapper: PlayerCareerMapper,
        private val avatarMapper: AvatarMapper,
        private val nationalityMapper: NationalityMapper,
        private val lastMatchesMapper: LastMatchesMapper,
        private val playerSeasonMapper: PlayerSeasonStatMapper,
        private val playerTotalStatMapper: PlayerTotalStatMapper,
        private val statByYearMapper: StatByYearTeamMapper
) : BaseMapper<PlayerEntity?, PlayerModel>() {

    override fun map(entity: PlayerEntity?): PlayerModel? =
            entity?.map(playerCareerModelDataMapper,
                    avatarMapper,
                    nationalityMapper,
                    lastMatchesMapper,
                    playerSeasonMapper,
                    playerTotalStatMapper,
                    statByYearMapper)
}
