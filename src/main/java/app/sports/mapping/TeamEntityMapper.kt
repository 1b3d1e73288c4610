/*
 * BaseMapper wrapper around the team extension builder that passes null through unchanged.
 */
package app.sports.mapping

import etalon.sports.ru.TopTagListQuery
import entity.Tag
import app.mapper.BaseMapper

class TeamEntityMapper : BaseMapper<TopTagListQuery.Team?, Tag?>() {

    override fun map(from: TopTagListQuery.Team?): Tag? {
        return from?.map()
    }

}
