/*
 * Builds a GroupDomain from a standing's total rows, removing null rows before the team mapper
 * maps the rest.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import domain.GroupDomain

fun TeamStatFragment.TeamStanding.mapGroup(mapper: TeamEntityDataMapper): GroupDomain {
    return buildGroup(mapper)
}

private fun TeamStatFragment.TeamStanding.buildGroup(mapper: TeamEntityDataMapper): GroupDomain =
    GroupDomain(teams = mapper.mapAll(total.filterNotNull()))
