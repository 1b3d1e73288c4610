package domain

/** Standing of a tournament: its rows. */
data class GroupDomain(
    val teams: List<TeamDomain>,
)
