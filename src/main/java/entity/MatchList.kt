package entity

/** One side of a match: its team. */
data class MatchList(
    val match: Match?,
)
