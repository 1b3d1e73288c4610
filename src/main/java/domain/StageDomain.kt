package domain

/** A player's season stat: matches played. */
data class StageDomain(
    val matchesPlayed: Int?,
)
