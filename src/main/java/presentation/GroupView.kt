package presentation

/** Shown standing rows of a tournament. */
data class GroupView(
    val teams: List<StandingsRow>,
)
