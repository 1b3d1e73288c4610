package domain

/** A standing row: rank and group. */
data class TeamDomain(
    val rank: Int?,
    val groupName: String?,
)
