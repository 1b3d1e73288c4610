/*
 * BaseMapper wrapper over the referee conversion. A null referee maps to null rather than to an
 * entry.
 */
package mapper

import etalon.sports.ru.fragment.MatchFragments
import app.mapper.BaseMapper
import summary.MatchLineup

class RefereeMapper(): BaseMapper<MatchFragments.Referee, MatchLineup>() {
    override fun map(model: MatchFragments.Referee?): MatchLineup? = model?.toReferee()
}
