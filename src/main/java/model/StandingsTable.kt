package model

import presentation.GroupView

/** A tournament season with its standing, as the team tab shows it. */
data class StandingsTable(
    val seasonId: String?,
    val seasonName: String?,
    val team: TeamViewModel?,
    val teamStanding: GroupView?,
)
