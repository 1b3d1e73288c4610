package summary

/** Head-to-head totals from the home side's view. */
data class MatchScore(val matches: Int, val wins: Int, val draws: Int, val losses: Int)
