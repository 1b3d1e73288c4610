/*
 * Flattens top tags into one Tag list. Tournaments come first, then teams, and entries the mappers
 * return as null are dropped.
 */
package app.sports.mapping

import etalon.sports.ru.TopTagListQuery
import entity.Tag

fun TopTagListQuery.TopTags.build(
    tournamentEntityDataMapper: TournamentEntityMapper,
    teamEntityDataMapper: TeamEntityMapper
): List<Tag> {
    val list = arrayListOf<Tag>()
    list.addAll(tournamentEntityDataMapper.mapList(this.tournaments).filterNotNull())
    list.addAll(teamEntityDataMapper.mapList(this.teams).filterNotNull())
    return list
}
