package entity

import domain.GroupDomain

/** Current season of a tournament: id, name, tournament and standing. */
data class TournamentsStats(
    val seasonId: String?,
    val seasonName: String?,
    val team: Team?,
    val teamStanding: GroupDomain?,
)
