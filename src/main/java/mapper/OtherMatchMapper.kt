/*
 * Exposes the tour match conversion as a BaseMapper that holds its SideTeamMapper2. Null input
 * gives null.
 */
package mapper

import etalon.sports.ru.fragment.MatchFragments
import app.mapper.BaseMapper
import tour.TourMatch

class OtherMatchMapper(
    private val sideTeamMapper: SideTeamMapper2
): BaseMapper<MatchFragments.TourMatch, TourMatch>() {
    override fun map(model: MatchFragments.TourMatch?): TourMatch? = model?.toOtherMatch(sideTeamMapper)

}
