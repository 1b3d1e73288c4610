/*
 * Turns a MatchList entity into an ImageHolder. Null input gives null; other input goes to
 * MatchListViewMappings with MatchViewMapper.
 */
package app.mapper4

import app.mapper.BaseMapper
import entity.MatchList
import model.ImageHolder

class MatchListViewMapper(
    private val mapper: MatchViewMapper,
) : BaseMapper<MatchList, ImageHolder>() {

    override fun map(matchList: MatchList?): ImageHolder? {
        if (matchList == null) return null
        return MatchListViewMappings.map(matchList, mapper)
    }

}
