package model

import presentation.ImageSource

/** A player shown in the top players slider. */
data class PlayerViewModel(
    val playerId: String?,
    val name: String?,
    val firstName: String?,
    val lastName: String?,
    val logoSummary: ImageSource?,
)
