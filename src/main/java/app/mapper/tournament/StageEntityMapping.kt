/*
 * Builds a StatisticSeasonModel by copying id and name and by converting two nested values, the
 * tournament with TournamentEntityMapper and the team standing with GroupEntityMapper.
 */
package app.mapper.tournament

import app.model.statistics.StatisticSeasonEntity
import app.statistic.model.StatisticSeasonModel

fun StatisticSeasonEntity.mapTo(
    tournamentMapper: TournamentEntityMapper,
    standingMapper: GroupEntityMapper,
): StatisticSeasonModel = toModel(tournamentMapper, standingMapper)

/**
 * Each nested value goes through BaseMapper.mapNotNull on its own mapper, so tournament and
 * teamStanding are converted independently.
 */
private fun StatisticSeasonEntity.toModel(
    tournamentMapper: TournamentEntityMapper,
    standingMapper: GroupEntityMapper,
): StatisticSeasonModel = StatisticSeasonModel(
    id,
    name,
    tournamentMapper.mapNotNull(tournament),
    standingMapper.mapNotNull(teamStanding),
)
