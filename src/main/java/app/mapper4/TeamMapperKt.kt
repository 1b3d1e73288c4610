/*
 * Builds a TeamDomain from a total row by copying rank and groupName.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import domain.TeamDomain

fun TeamStatFragment.Total.mapTeam(): TeamDomain {
    return buildTeam()
}

private fun TeamStatFragment.Total.buildTeam(): TeamDomain =
    TeamDomain(rank = rank, groupName = groupName)
