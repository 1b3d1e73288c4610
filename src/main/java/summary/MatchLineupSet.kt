package summary

/** The last meetings of the two teams. */
data class MatchLineupSet(val matches: List<MatchEventSource>?)
