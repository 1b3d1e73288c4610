/*
 * Null-safe mapper from a match fragment to TourMatchList, delegating to TourMappers with the
 * mapper for each tour match.
 */
package app.mapper.sports

import app.mapper.BaseMapper
import etalon.sports.ru.fragment.OtherMatchStatMatchFragment
import tour.TourMatchList

class TourMapper(private val tourMatchMapper: MatchMapper) :
    BaseMapper<OtherMatchStatMatchFragment, TourMatchList>() {

    override fun map(x: OtherMatchStatMatchFragment?): TourMatchList? = x?.let { match ->
        TourMappers.map(match, tourMatchMapper)
    }
}
