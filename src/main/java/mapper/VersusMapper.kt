/*
 * BaseMapper wrapper over the totals conversion. Null totals give a null result instead of zeros.
 */
package mapper

import etalon.sports.ru.fragment.MatchFragments
import app.mapper.BaseMapper
import summary.MatchScoreSet

class VersusMapper(): BaseMapper<MatchFragments.TotalStat, MatchScoreSet>() {
    override fun map(model: MatchFragments.TotalStat?): MatchScoreSet? = model?.toVersus()
}
