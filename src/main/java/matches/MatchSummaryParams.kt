package matches

/** What the summary query asks for: the match, and the season and teams of its standings. */
data class MatchSummaryParams(val matchId: String, val standing: TourQuery? = null)

data class TourQuery(val seasonId: String?, val idTeams: List<String>?)
