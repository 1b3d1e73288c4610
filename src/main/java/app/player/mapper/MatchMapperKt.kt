/*
 * Builds a match model from a match entity.
 */
package app.player.mapper

import app.entity.MatchEntity
import etalon.sports.ru.player.model.MatchModel

fun MatchEntity.map(teamMapper: SideMapper, seasonMapper: SeasonMapper): MatchModel =
    build(teamMapper, seasonMapper)

/**
 * Home and away both go through the same side mapper, while winner and scheduledAtStamp are
 * assigned directly.
 */
private fun MatchEntity.build(teamMapper: SideMapper, seasonMapper: SeasonMapper): MatchModel =
    MatchModel(
        winner = winner,
        home = teamMapper.mapItem(home),
        away = teamMapper.mapItem(away),
        season = seasonMapper.mapItem(season),
        scheduledAtStamp = scheduledAtStamp
    )
