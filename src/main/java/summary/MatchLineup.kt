package summary

/** A referee of the match: name and kind (main, assistant...). */
data class MatchLineup(val name: String?, val type: String?)
