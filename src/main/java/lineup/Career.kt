package lineup

/** A club of a lineup player (id and type) and whether he plays there now (1). */
data class Career(val active: Int, val team: MatchTeamModel?)
