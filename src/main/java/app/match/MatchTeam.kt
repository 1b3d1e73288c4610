package app.match

/** One side of a match: the team, its score and its penalty-shootout score. */
data class MatchTeam(
    val team: Team?,
    var score: Int,
    var penaltyScore: Int,
)
