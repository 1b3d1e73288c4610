/*
 * Turns a nullable player team entity into career data by delegating to the injected career and
 * statistic mappers; null gives null.
 */
package app.player.mapper

import app.mapper.BaseMapper
import app.career.CareerData
import app.entity.PlayerTeamEntity

class CareerDataMapper(
        private val careerMapper: StatisticCareerMapper,
        private val baseMapper: StatisticBaseMapper
) : BaseMapper<PlayerTeamEntity?, CareerData>() {

    override fun map(entity: PlayerTeamEntity?): CareerData? =
            entity?.map(careerMapper, baseMapper)
}
