/*
 * Converts a TeamStandingEntity into a StandingModel, keeping the season id and sending the total,
 * home and away row lists through the same TeamStandingLineMapper.
 */
package app.standing.mapper

import app.model.standings.TeamStandingEntity
import model.StandingModel

internal object StandingLineMapping {

    fun map(standing: TeamStandingEntity, lineMapper: TeamStandingLineMapper): StandingModel =
        mapStandingLine(standing, lineMapper)

    /**
     * Each mapped list is copied into a MutableList before it goes into StandingModel.
     */
    private fun mapStandingLine(
        standing: TeamStandingEntity,
        lineMapper: TeamStandingLineMapper
    ): StandingModel =
        StandingModel(
            idSeason = standing.idSeason,
            total = lineMapper.mapAll(standing.totalList).toMutableList(),
            home = lineMapper.mapAll(standing.homeList).toMutableList(),
            away = lineMapper.mapAll(standing.awayList).toMutableList()
        )
}
