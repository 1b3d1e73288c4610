package summary

/** The season of a match, read for its tournament. */
data class MatchTeamEvent(val tournament: TeamName?)
