/*
 * Null-safe mapper from a tour-match fragment to TourMatch; null input gives null, otherwise
 * MatchMappers converts it using both injected mappers.
 */
package app.mapper.sports

import app.mapper.BaseMapper
import etalon.sports.ru.fragment.OtherMatchTourMatchesFragment
import mapper.TeamSummaryMapper
import tour.TourMatch

class MatchMapper(
    private val eventMapper: PlayerMapper,
    private val teamMapper: TeamSummaryMapper,
) :
    BaseMapper<OtherMatchTourMatchesFragment, TourMatch>() {

    override fun map(x: OtherMatchTourMatchesFragment?): TourMatch? {
        return x?.let { MatchMappers.map(it, eventMapper, teamMapper) }
    }
}
