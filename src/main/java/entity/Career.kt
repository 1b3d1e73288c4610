package entity

/** Career entry of a roster player. */
data class Career(
    val player: Player?,
)
