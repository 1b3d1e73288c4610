/*
 * Wraps the season conversion as a BaseMapper, so a null season yields a null result.
 */
package mapper

import etalon.sports.ru.fragment.MatchFragments
import app.mapper.BaseMapper
import summary.MatchTeamEvent

class SeasonMapper(): BaseMapper<MatchFragments.Season, MatchTeamEvent>() {
    override fun map(model: MatchFragments.Season?): MatchTeamEvent? = model?.toSeason()
}
