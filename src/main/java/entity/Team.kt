package entity

/** The tournament of a season. */
data class Team(
    val teamId: String?,
)
