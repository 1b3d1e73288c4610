package mapper

import app.mapper.BaseMapper
import etalon.sports.ru.fragment.MatchFragments
import summary.MatchEventSource

/** A last meeting of the two teams as a match preview (tournament and both sides). */
class SideTeamMapper(private val sideTeamMapper: SideTeamMapper2) : BaseMapper<MatchFragments.Match, MatchEventSource>() {
    override fun map(model: MatchFragments.Match?): MatchEventSource? = model?.toPreview(sideTeamMapper)
}
