package summary

/** One side of a summary match: score, penalty-shootout score, team and short statistic. */
data class EventTeamModel(
    var score: Int,
    var penaltyScore: Int,
    val team: TeamInfo?,
    val statistic: TeamStatistic? = null,
) {
    val teamInfo: TeamInfo? get() = team
}
