package presentation

/** Shown season stat: matches played. */
data class StageView(
    val matchesPlayed: Int?,
)
