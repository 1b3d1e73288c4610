/*
 * Converts a StatisticSeasonEntity into a StatisticSeasonModel and returns null for null input,
 * passing its tournament and standing mappers through to the mapTo extension.
 */
package app.mapper.tournament

import app.model.statistics.StatisticSeasonEntity
import app.statistic.model.StatisticSeasonModel
import app.mapper.BaseMapper

class StageEntityMapper(
    private val tournamentMapper: TournamentEntityMapper,
    private val standingMapper: GroupEntityMapper,
) : BaseMapper<StatisticSeasonEntity, StatisticSeasonModel>() {
    override fun map(data: StatisticSeasonEntity?) = data?.mapTo(
        tournamentMapper,
        standingMapper,
    )
}
