package model

/** The tournament of a shown season. */
data class TeamViewModel(
    val id: String?,
)
