/*
 * Builds career data from a player team entity.
 */
package app.player.mapper

import app.career.CareerData
import app.entity.PlayerTeamEntity

fun PlayerTeamEntity.map(careerMapper: StatisticCareerMapper, baseMapper: StatisticBaseMapper): CareerData =
    build(careerMapper, baseMapper)

/**
 * The career goes through the career mapper, and the statistic goes through the base mapper and
 * lands in the status field.
 */
private fun PlayerTeamEntity.build(careerMapper: StatisticCareerMapper, baseMapper: StatisticBaseMapper): CareerData =
    CareerData(
        career = careerMapper.mapItem(career),
        status = baseMapper.mapItem(statistic)
    )
