package model

/** Career entry shown for a top player. */
data class CareerViewModel(
    val player: PlayerViewModel?,
)
