/*
 * Assembles a last-matches model from its match, stat and team parts.
 */
package app.player.mapper

import app.entity.LastMatchesEntity
import etalon.sports.ru.player.model.LastMatchesModel

fun LastMatchesEntity.map(matchMapper: MatchMapper, statMapper: StatisticMatchMapper, teamMapper: TeamMapper): LastMatchesModel =
    build(matchMapper, statMapper, teamMapper)

/**
 * Each part is converted by its own mapper's mapItem, so how a missing part is handled rests on
 * those mappers.
 */
private fun LastMatchesEntity.build(matchMapper: MatchMapper, statMapper: StatisticMatchMapper, teamMapper: TeamMapper): LastMatchesModel =
    LastMatchesModel(
        match = matchMapper.mapItem(match),
        stat = statMapper.mapItem(stat),
        team = teamMapper.mapItem(team)
    )
