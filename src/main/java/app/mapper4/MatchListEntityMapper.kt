/*
 * Wraps a SideFragment's single team into a MatchList. A null fragment yields null; otherwise
 * MatchListMappings maps the team through MatchEntityMapper.
 */
package app.mapper4

import etalon.sports.ru.fragment.SideFragment
import app.mapper.BaseMapper
import entity.MatchList

class MatchListEntityMapper(
    private val mapper: MatchEntityMapper,
) : BaseMapper<SideFragment, MatchList>() {

    override fun map(sideFragment: SideFragment?): MatchList? {
        if (sideFragment == null) return null
        return MatchListMappings.map(sideFragment, mapper)
    }
}
