/*
 * Maps a TopTags result to one Tag list through the tournament and team mappers, which run in that
 * order. Null input gives null.
 */
package app.sports.mapping

import etalon.sports.ru.TopTagListQuery
import entity.Tag
import app.mapper.BaseMapper

class TournamentListMapper(
    private val tournamentEntityDataMapper: TournamentEntityMapper,
    private val teamEntityDataMapper: TeamEntityMapper
) : BaseMapper<TopTagListQuery.TopTags?, List<Tag>?>() {

    override fun map(from: TopTagListQuery.TopTags?): List<Tag>? {
        return from?.build(tournamentEntityDataMapper, teamEntityDataMapper)
    }

}
