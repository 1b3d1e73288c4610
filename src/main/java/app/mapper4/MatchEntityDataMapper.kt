/*
 * Wraps mapMatchEntity as a BaseMapper for matches, so null yields null and otherwise both sides
 * go through the injected list mapper.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import app.mapper.BaseMapper
import domain.MatchDomain

class MatchEntityDataMapper(
    private val mapper: MatchListEntityMapper
) : BaseMapper<TeamStatFragment.Match, MatchDomain>() {
    override fun map(match: TeamStatFragment.Match?): MatchDomain? = match?.mapMatchEntity(mapper)
}
