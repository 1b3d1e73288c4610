package app.standing.mapper

import app.model.standings.TeamStandingEntity
import standing.StandingModel

internal object StandingLineMapping {

    fun map(standing: TeamStandingEntity, lineMapper: TeamStandingLineMapper): StandingModel =
        mapStandingLine(standing, lineMapper)

    private fun mapStandingLine(
        standing: TeamStandingEntity,
        lineMapper: TeamStandingLineMapper
    ): StandingModel =
        StandingModel(
            idSeason = standing.idSeason,
            total = lineMapper.mapAll(standing.total).toList(),
            home = lineMapper.mapAll(standing.home).toList(),
            away = lineMapper.mapAll(standing.away).toList()
        )
}
