/*
 * Copies both season names and converts the nested tournament with TournamentMapper.mapEntity.
 */
package app.player.mapper

import app.entity.SeasonEntity
import etalon.sports.ru.player.model.SeasonModel

fun SeasonEntity.toSeasonModel(tournamentMapper: TournamentMapper): SeasonModel {
    return SeasonModel(
        name = name,
        shortName = shortName,
        tournament = tournamentMapper.mapEntity(tournament)
    )
}
