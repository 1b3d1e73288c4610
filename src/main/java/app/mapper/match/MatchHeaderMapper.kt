/*
 * BaseMapper adapter that returns null for a null fragment and otherwise delegates to
 * MatchHeaderFactory.map.
 */
package app.mapper.match

import etalon.sports.ru.fragment.MatchFragment
import app.mapper.BaseMapper
import matchheader.MatchHeader

class MatchHeaderMapper : BaseMapper<MatchFragment?, MatchHeader>() {
    override fun mapNonNull(input: MatchFragment?): MatchHeader? {
        return input?.let { MatchHeaderFactory.map(it) }
    }
}
