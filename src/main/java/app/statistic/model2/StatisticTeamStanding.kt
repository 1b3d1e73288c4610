package app.statistic.model2

/** One side's match statistic counters, as the match statistic tab shows them. */
data class StatisticTeamStanding(
    val offsides: Int,
    val shotsOnTarget: Int,
    val shotsOffTarget: Int,
    val cornerKicks: Int,
    val fouls: Int,
    val yellowCards: Int,
    val redCards: Int,
    val penaltiesMissed: Int,
    val ballPossession: Int,
) {
    // The names the statistic screen reads.
    val possession: Int get() = ballPossession
    val corners: Int get() = cornerKicks
    val penalties: Int get() = penaltiesMissed
}
