package entity

/** Top assistant achievement: assists. */
data class TopAssist(
    val count: Int?,
)
