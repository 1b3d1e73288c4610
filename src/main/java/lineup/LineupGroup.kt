package lineup

/** One line of a formation. */
data class LineupGroup(val name: String?, val players: List<Lineup?>?)
