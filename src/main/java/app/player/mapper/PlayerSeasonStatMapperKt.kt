/*
 * Builds a season stat model from a season stat entity.
 */
package app.player.mapper

import app.entity.PlayerSeasonStatEntity
import etalon.sports.ru.player.model.PlayerSeasonStatModel

fun PlayerSeasonStatEntity.map(teamMapper: TeamMapper, seasonStatMapper: SeasonMapper): PlayerSeasonStatModel =
    build(teamMapper, seasonStatMapper)

/**
 * Team and season go through their mappers, while matchesPlayed, goalsScored and assists are
 * assigned directly with no defaulting.
 */
private fun PlayerSeasonStatEntity.build(teamMapper: TeamMapper, seasonStatMapper: SeasonMapper): PlayerSeasonStatModel =
    PlayerSeasonStatModel(
        team = teamMapper.mapItem(team),
        season = seasonStatMapper.mapItem(season),
        matchesPlayed = matchesPlayed,
        goalsScored = goalsScored,
        assists = assists
    )
