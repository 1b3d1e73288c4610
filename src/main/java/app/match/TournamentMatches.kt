package app.match

/** A tournament of the world football day with its matches of the day. */
data class TournamentMatches(val tournament: Tournament?, val matches: List<Match>)
