package entity

import domain.PlayerDomain

/** A team of a match side: id, name, logo and kit images. */
data class Match(
    val matchId: String,
    val name: String?,
    val logo: PlayerDomain?,
    val kit: PlayerDomain?,
)
