package entity

/** Top scorer achievement: goals. */
data class TopScorer(
    val count: Int?,
)
