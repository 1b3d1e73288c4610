package entity

import domain.PlayerDomain

/** A roster player with avatar. */
data class Player(
    val playerId: String?,
    val playerName: String?,
    val firstName: String?,
    val lastName: String?,
    val logo: PlayerDomain?,
)
