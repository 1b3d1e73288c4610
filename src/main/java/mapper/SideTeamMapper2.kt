/*
 * Adapts the side summary conversion to BaseMapper with a shared TeamSummaryMapper. Null
 * summaries, such as an absent home or away side, map to null.
 */
package mapper

import etalon.sports.ru.fragment.StatTeamMatchSummaryFragment
import app.mapper.BaseMapper
import summary.EventTeamModel

class SideTeamMapper2(
    private val teamMapper: TeamSummaryMapper
) : BaseMapper<StatTeamMatchSummaryFragment, EventTeamModel>() {
    override fun map(model: StatTeamMatchSummaryFragment?): EventTeamModel? = model?.toSideTeam(teamMapper)
}
