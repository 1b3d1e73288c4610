/*
 * Builds a GroupView by passing every domain team through the injected team view mapper's mapAll.
 */
package app.mapper4

import domain.GroupDomain
import presentation.GroupView

fun GroupDomain.mapGroupView(mapper: TeamViewMapper2): GroupView {
    return buildGroupView(mapper)
}

private fun GroupDomain.buildGroupView(mapper: TeamViewMapper2): GroupView = GroupView(
    teams = mapper.mapAll(teams)
)
