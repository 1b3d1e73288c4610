/*
 * Adapts mapMatchView to BaseMapper, so null matches map to null and never reach the side mapper.
 */
package app.mapper4

import app.mapper.BaseMapper
import domain.MatchDomain
import presentation.MatchView

class MatchViewMapper2(
    private val mapper: MatchListViewMapper
) : BaseMapper<MatchDomain, MatchView>() {
    override fun map(match: MatchDomain?): MatchView? = match?.mapMatchView(mapper)
}
