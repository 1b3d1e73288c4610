/*
 * Wraps mapTournament as a BaseMapper for last-five entries: null in gives null, otherwise the
 * match mapper converts the entry's match.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import app.mapper.BaseMapper
import domain.LastFiveDomain

class LastFiveEntityDataMapper(
    private val mapper: MatchEntityDataMapper
) : BaseMapper<TeamStatFragment.LastFive, LastFiveDomain>() {
    override fun map(lastFive: TeamStatFragment.LastFive?): LastFiveDomain? = lastFive?.mapTournament(mapper)
}
