/*
 * BaseMapper wrapper around the tournament extension builder that passes null through unchanged.
 */
package app.sports.mapping

import etalon.sports.ru.TopTagListQuery
import entity.Tag
import app.mapper.BaseMapper

class TournamentEntityMapper : BaseMapper<TopTagListQuery.Tournament?, Tag?>() {

    override fun map(from: TopTagListQuery.Tournament?): Tag? {
        return from?.map()
    }

}
