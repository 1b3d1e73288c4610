/*
 * Builds a StandingsRow by copying groupName and rank from the domain team.
 */
package app.mapper4

import domain.TeamDomain
import presentation.StandingsRow

fun TeamDomain.mapTeamView(): StandingsRow {
    return buildTeamView()
}

private fun TeamDomain.buildTeamView(): StandingsRow = StandingsRow(
    groupName = groupName,
    rank = rank
)
