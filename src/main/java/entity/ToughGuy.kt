package entity

/** Tough guy achievement: red and yellow cards. */
data class ToughGuy(
    val red: Int?,
    val yellow: Int?,
)
